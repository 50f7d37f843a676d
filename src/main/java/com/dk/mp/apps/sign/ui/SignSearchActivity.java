/*
 * Shows the user's own sign-in records as a paged list. onCreate loads page 1, pull-to-refresh
 * resets to page 1, and load-more advances pageNo before calling getList. A successful response
 * replaces the list on page 1 or appends to it on later pages, and it sets the footer from the
 * total page count. Failed or offline requests put pageNo back to loadedPage so the next attempt
 * retries the same page.
 */
package com.dk.mp.apps.sign.ui;

import android.os.Bundle;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.adapter.SignSearchAdapter;
import com.dk.mp.apps.sign.entity.SearchEntity;
import com.dk.mp.apps.sign.http.HttpUtils;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignSearchActivity extends MyActivity implements XListView.IXListViewListener {

    private XListView mListView;
    private SignSearchAdapter adapter;
    private List<SearchEntity> list = new ArrayList<>();
    private int pageNo = 1;
    /** The last page that arrived: a failed or unsent request goes back to it. */
    private int loadedPage = 1;
    private long totalPages = 1;
    /**
     * Holds the last page response; getList reads its records, total page count and user name.
     */
    private PageMsg pageMsg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sign_search);

        setTitle("签到查询");

        initViews();
        getList();
    }

    private void initViews() {
        mListView = (XListView) findViewById(R.id.signsearchlist);
        adapter = new SignSearchAdapter(this, list);
        mListView.setAdapter(adapter);
        mListView.setPullLoadEnable(true);
        mListView.setXListViewListener(this);
        // The footer stays hidden until the first response shows whether more pages exist.
        mListView.hideFooter();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        getList();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request; getList restores it from loadedPage if the
        // request fails or cannot be sent.
        pageNo++;
        getList();
    }

    @Override
    public void stopLoad() {

    }

    @Override
    public void getList() {
        if (DeviceUtil.checkNet2(this)){

            showProgressDialog();

            Map<String, String> map  = new HashMap<>();
            map.put("pageNo", pageNo + "");

            HttpClientUtil.post("apps/qiandao/listStudentQianDaoDetail", map, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    pageMsg = HttpUtils.getSignList(responseInfo);
                    List<SearchEntity> temp = pageMsg.getList();
                    totalPages = pageMsg.getTotalPages();
                    // Updated only on success. For example, at loadedPage 2 a load-more sets
                    // pageNo to 3; if that request fails, pageNo returns to 2.
                    loadedPage = pageNo;
                    // Page 1 replaces the list, as after a refresh, while later pages append to
                    // it.
                    if (pageNo == 1){
                        list.clear();
                    }
                    list.addAll(temp);
                    adapter.setUsername(pageMsg.getUserName());
                    adapter.notifyDataSetChanged();
                    // The footer shows only while pages remain; for example, pageNo 2 of
                    // totalPages 3 shows it, and pageNo 3 hides it.
                    if (pageNo >= totalPages){
                        mListView.hideFooter();
                    }else{
                        mListView.showFooter();
                    }
                    hideProgressDialog();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    hideProgressDialog();
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    pageNo = loadedPage;
                    setErrorDate(null);
                }
            });

        }else{
            // Both refresh and load-more indicators are stopped, because either gesture can lead
            // here.
            mListView.stopRefresh();
            mListView.stopLoadMore();
            pageNo = loadedPage;
            setNoWorkNet();
        }
    }
}
