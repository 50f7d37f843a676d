/*
 * Lists the lessons open for sign-in, fetched in one request whenever the activity resumes or the
 * user pulls to refresh. Results replace the contents of the list that LessonesAdapter holds, and
 * the list view is shown only when at least one lesson arrives. Offline, failed and empty loads
 * each hide the list, show the matching placeholder and stop the refresh animation. Load-more is
 * disabled, so onLoadMore, getList and stopLoad are left empty.
 */
package com.dk.mp.apps.sign.ui;

import android.os.Bundle;
import android.view.View;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.adapter.LessonesAdapter;
import com.dk.mp.apps.sign.entity.LessonesEntity;
import com.dk.mp.apps.sign.http.HttpUtils;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

public class SignLessonesActivity extends MyActivity implements XListView.IXListViewListener  {

    private XListView mListView;
    private LessonesAdapter adapter;
    private List<LessonesEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sign_lessones);

        initViews();

    }

    private void initViews() {
        mListView = (XListView) findViewById(R.id.listView);
        // The whole list arrives in one response, so there is no footer for loading further pages.
        mListView.setPullLoadEnable(false);
        adapter = new LessonesAdapter(this, list);
        mListView.setAdapter(adapter);
        mListView.setXListViewListener(this);
    }

    /**
     * Called from onResume rather than onCreate, so data is refetched each time the screen becomes
     * visible again.
     */
    private void initDatas() {
        showProgressDialog();
        if (!DeviceUtil.checkNet2(this)) {
            hideProgressDialog();
            mListView.setVisibility(View.GONE);
            setNoWorkNet();
            mListView.stopRefresh();
            return;
        }

        HttpClientUtil.post("apps/qiandao/getQianDaoList", null, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                mListView.setVisibility(View.GONE);
                setErrorDate(null);
                mListView.stopRefresh();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                hideProgressDialog();
                // Clear first so that a refresh replaces earlier entries instead of adding to
                // them.
                list.clear();
                List<LessonesEntity> le = HttpUtils.getLessonesList(responseInfo);
                // An empty response counts as no data rather than as an error.
                if (le.size() == 0) {
                    mListView.setVisibility(View.GONE);
                    setNoDate(null);
                } else {
                    list.addAll(le);
                    mListView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                mListView.stopRefresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        initDatas();

    }

    @Override
    public void getList() {

    }

    @Override
    public void onRefresh() {
        // The network check here lets the offline case skip the progress dialog; initDatas repeats
        // the check on its own.
        if (DeviceUtil.checkNet2(this)){
            initDatas();
        }else{
            mListView.setVisibility(View.GONE);
            setNoWorkNet();
            mListView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void stopLoad() {

    }
}
