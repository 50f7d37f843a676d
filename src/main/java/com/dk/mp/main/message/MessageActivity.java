/*
 * Shows the user's push messages in a pull-to-refresh list. The cached copy from shared
 * preferences is shown first, then fresh data is fetched from xpush/getMyList. onResume triggers a
 * refresh of page 1 that replaces the list, while load-more requests the next page and appends it.
 * Both paths write the list back to the "messages" key and post to mHandler, which hands the list
 * to the adapter, toggles the footer and stops the loading indicators. onPause trims the cached
 * copy to the first 20 messages.
 */
package com.dk.mp.main.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.adapter.MessageAdapter;
import com.dk.mp.main.message.http.HttpUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageActivity extends MyActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
    private Context mContext;
    private XListView mListView;
    /**
     * This is the 1-based number of the last page requested. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int curPage = 1;
    private MessageAdapter mAdapter;
    /**
     * Shared by reference with the adapter until getTodo assigns a new list object; after that,
     * the handler must pass the new list in with setList.
     */
    private List<com.dk.mp.main.message.entity.Message> mList = new ArrayList<com.dk.mp.main.message.entity.Message>();
    /**
     * Total page count reported by the last successful non-empty refresh; load-more results do not
     * change it.
     */
    private long countPage = 1;
    private CoreSharedPreferencesHelper helper;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mp_message_main);
        setTitle("消息");
        initViews();
    }

    private void initViews() {
        this.mContext = this;
        mListView = (XListView) findViewById(R.id.listView);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        helper = new CoreSharedPreferencesHelper(MessageActivity.this);
        mList.clear();
        // A null result from the cache is skipped, so the list starts empty.
        List<com.dk.mp.main.message.entity.Message> mListCache = gson.fromJson(helper.getValue("messages"),
                new TypeToken<ArrayList<com.dk.mp.main.message.entity.Message>>() {}.getType());
        if (mListCache != null) {
            this.mList.addAll(mListCache);
        }
        mAdapter = new MessageAdapter(mContext, mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void stopLoad() {
    }

    @Override
    public void getList() {

    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. Without a network, it only stops the pull
        // indicator.
        if (DeviceUtil.checkNet2(mContext)) {
            this.curPage = 1;
            getTodo();
        } else {
            showMessage("网络不可用，请稍后重试");
            mListView.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is advanced before the request so that the request carries it. With no
        // network, nothing is requested.
        if (DeviceUtil.checkNet(mContext)) {
            this.curPage = this.curPage + 1;
            getTodoLoadMore();
        }
    }


    private void getTodo() {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", String.valueOf(curPage));
        HttpClientUtil.post("xpush/getMyList", map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                PageMsg page = HttpUtil.getMessesesList(responseInfo);
                // This clears the list object the adapter still holds. Both cases of mHandler hand it
                // the new list.
                mList.clear();
                mList = page.getList();
                helper.setValue("messages", gson.toJson(mList));
                // An empty first page leaves countPage unchanged and takes the no-data case.
                if (mList.size() <= 0) {
                    mHandler.sendEmptyMessage(2);
                } else {
                    countPage = page.getTotalPages();
                    mHandler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                mListView.stopRefresh();
                showMessage(R.string.server_error);
            }
        });
    }

    private void getTodoLoadMore() {
        showProgressDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", String.valueOf(curPage));
        HttpClientUtil.post("xpush/getMyList", map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                PageMsg page = HttpUtil.getMessesesList(responseInfo);
                // Appends to the same list object the adapter already holds.
                mList.addAll(page.getList());
                helper.setValue("messages", gson.toJson(mList));
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                hideProgressDialog();
                // Rolling the page back makes the next load-more ask for the same page again. For
                // example, a failed request for page 3 leaves curPage at 2.
                curPage = curPage - 1;
                mListView.stopLoadMore();
                showMessage(R.string.server_error);
            }
        });
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mAdapter == null) {
                        mAdapter = new MessageAdapter(mContext, mList);
                        mListView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setList(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    // The footer hides once the last known page is loaded: curPage 3 with
                    // countPage 3 hides it, while curPage 2 shows it.
                    if (curPage >= countPage) {
                        mListView.hideFooter();
                    } else {
                        mListView.showFooter();
                    }
                    mListView.stopRefresh();
                    mListView.stopLoadMore();
                    hideProgressDialog();
                    break;
                case 2:
                    // mAdapter is always set in initViews before any request can finish, so it is
                    // not null here.
                    mAdapter.setList(mList);
                    mAdapter.notifyDataSetChanged();
                    mListView.stopRefresh();
                    hideProgressDialog();
                    setNoDate(null);
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mList.size() != 0) {
            // Only the first 20 messages are cached here; for example, 35 loaded messages are
            // saved as items 0 to 19. The network callbacks save the full list.
            helper.setValue("messages", gson.toJson(mList.subList(0, mList.size() < 20 ? mList.size() : 20)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1, which replaces any pages added by load-more.
        onRefresh();
    }
}
