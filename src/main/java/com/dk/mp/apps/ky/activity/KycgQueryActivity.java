/*
 * Runs a keyword search over research results and shows the matches in a paged list. Pressing the
 * keyboard's search action calls showData, which posts page 1 and replaces the list. Scrolling to
 * the bottom calls onLoadMore, which posts the next page and appends it to the same list. Both
 * network callbacks hand off to the handler, which binds the list to the adapter, sets the footer
 * and closes the progress dialog. pageNo, countPage, list and searchSeq are shared by these paths,
 * so a new search resets paging and cuts off replies still pending from the older one.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.adapter.KycgAdapter;
import com.dk.mp.apps.ky.entity.Kycg;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 科研成果查询页面
 */
@SuppressLint("NewApi")
public class KycgQueryActivity extends MyActivity implements XListView.IXListViewListener,android.widget.AdapterView.OnItemClickListener {
	private XListView listview;
	private List<Kycg> list;
	private KycgAdapter kycgAdapter;
	/**
	 * Last page requested; 1-based. Reset to 1 by each new search and raised by one for each
	 * load-more.
	 */
	private int pageNo = 1;
	private TextView cancel;
	private EditText key;
	/**
	 * Optional category from the launching intent. When non-empty it is sent with each query,
	 * tells the adapter to use its type-specific layout, and is passed on to the detail page.
	 */
	private String type;
	private Context context;
	/**
	 * Total page count from the latest page-1 reply; load-more stops once pageNo reaches it.
	 */
	private long countPage;
	/**
	 * Incremented by each new search so that load-more responses from an earlier search are ignored.
	 */
	private int searchSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kycg_query);
		context = this;
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        key = (EditText) findViewById(R.id.key);
        cancel = (TextView) findViewById(R.id.cancel);
        listview = (XListView) findViewById(R.id.listView);
		// Only pull-up loading is used; onRefresh is empty, so the pull-down header stays hidden.
		listview.setPullLoadEnable(true);
		listview.hideHeader();
		listview.setOnItemClickListener(this);
		listview.setXListViewListener(this);

        if(!DeviceUtil.checkNet2(this)){
            setNoWorkNet();
            listview.setVisibility(View.GONE);
        }else{
            listview.setVisibility(View.VISIBLE);
        }

		cancel.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				KycgQueryActivity.this.finish();
			}
		});
		key.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// An empty box shows a prompt and sends no request; either way the search
					// action is consumed by returning true.
					if (key.getText().length() > 0) {
						((InputMethodManager) key.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE))
								.hideSoftInputFromWindow(
										getCurrentFocus().getWindowToken(),
										InputMethodManager.HIDE_NOT_ALWAYS);
						showData();
					} else {
						showMessage("请输入关键字");
					}
					return true;
				}
				return false;
			}
		});

	}
	
	/**
	 * Message 0 means "list has rows" and 1 means "search found nothing"; both close the progress
	 * dialog at the end.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					listview.setVisibility(View.VISIBLE);
					hideError();
					// The adapter is made on the first result only; later results swap in the
					// current list and refresh.
					if (kycgAdapter == null) {
						kycgAdapter = new KycgAdapter(context, list, type != null && !type.equals("") ? true : false);
						listview.setAdapter(kycgAdapter);
					} else {
						kycgAdapter.setList(list);
						kycgAdapter.notifyDataSetChanged();
					}
					// For example, with countPage 3 the footer stays until the third page is
					// loaded, then it is hidden so no further load is offered.
					if (pageNo == countPage) {
						listview.hideFooter();
					} else {
						listview.showFooter();
					}
					listview.stopLoadMore();
					listview.stopRefresh();
					break;
				case 1:
					listview.setVisibility(View.GONE);
					setNoDate(null);
					break;
			}
			hideProgressDialog();
		}
    };
    
	private void showData(){
		if(DeviceUtil.checkNet2(this)){
			listview.setVisibility(View.VISIBLE);
			showProgressDialog();
			// A new search always starts again at page 1 and moves searchSeq on, so older
			// load-more replies see a different sequence and are dropped.
			pageNo = 1;
			searchSeq++;
			Map<String, String> map = new HashMap<String, String>();
			map.put("pageNo", pageNo + "");
			map.put("key", key.getText().toString());
			if (StringUtils.isNotEmpty(type)) {
				map.put("type", type);
			}
			HttpClientUtil.post("apps/ky/query", map,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> response) {
							PageMsg page = HttpUtil.query(response);
							countPage = page.getTotalPages();
							list = page.getList();
							// An empty first page goes to the no-data view instead of an empty
							// list.
							if (list.size() > 0) {
								handler.sendEmptyMessage(0);
							} else {
								handler.sendEmptyMessage(1);
							}
						}
						@Override
						public void onFailure(HttpException error, String msg) {
							showMessage(getString(R.string.server_failure));
							hideProgressDialog();
						}
					});
		}else{
            setNoWorkNet();
            listview.setVisibility(View.GONE);
        }

	}
	
	// 分页逻辑
	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		if(DeviceUtil.checkNet(this)){
			// Nothing is requested once the last page is reached, or before any search has set
			// countPage.
			if(pageNo < countPage){
				pageNo++;
				// Records which search this request belongs to, for the checks in both callbacks.
				final int seq = searchSeq;
				Map<String, String> map = new HashMap<String, String>();
				map.put("pageNo", pageNo + "");
				map.put("key", key.getText().toString());
				if (StringUtils.isNotEmpty(type)) {
					map.put("type", type);
				}
				HttpClientUtil.post("apps/ky/query", map, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> response) {
						// A reply that arrives after a newer search has started is discarded, so
						// its rows never mix into the new list.
						if (seq != searchSeq) {
							listview.stopLoadMore();
							return;
						}
						PageMsg page = HttpUtil.query(response);
						// Appends to the list already held by the adapter; the handler then
						// refreshes the view.
						list.addAll(page.getList());
						handler.sendEmptyMessage(0);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						if (seq == searchSeq) {
							// Rolls back the page number so the next pull asks for the same page
							// again; a stale failure leaves the newer search's count alone.
							pageNo--;
						}
						listview.stopLoadMore();
						showMessage(getString(R.string.server_failure));
						hideProgressDialog();
					}
				});
			}
		}
	}
	
	@Override
	public void stopLoad() {
	
	}
	
	@Override
	public void getList() {}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(context,KycgDetailActivity.class);
		// Subtracts one from the tapped position, so a tap reported as position 1 opens adapter
		// item 0.
		intent.putExtra("title", kycgAdapter.getItem(position-1).getMc());
		intent.putExtra("id", kycgAdapter.getItem(position-1).getId());
		intent.putExtra("type", type);
		startActivity(intent);
		
	}

}
