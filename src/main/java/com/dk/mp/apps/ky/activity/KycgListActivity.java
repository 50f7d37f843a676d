/*
 * Paged list of achievements, or of papers when the type extra is non-empty, loaded from
 * apps/ky/listCg. showData loads the first page behind a progress dialog, onRefresh reloads page
 * 1, and onLoadMore asks for the next page. Each success stores into the shared list and countPage
 * and posts message 0 or 1. The handler then builds or updates the adapter and shows either the
 * list or the no-data view. Tapping a row opens the detail screen with the row's name, its id and
 * the same type.
 */
package com.dk.mp.apps.ky.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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
 * 科研成果列表
 */
public class KycgListActivity extends MyActivity implements XListView.IXListViewListener,AdapterView.OnItemClickListener {
	
	private LinearLayout person_nodata;
	private KycgAdapter kycgAdapter;
	private XListView listview;
	private Context context;
	private List<Kycg> list;
	/**
	 * Total pages from the last first-page load; onLoadMore compares pageNo against it.
	 */
	private long countPage;
	/**
	 * 1-based page sent as pageNo; load-more moves it forward and refresh sets it back to 1.
	 */
	private int pageNo = 1;
	private String type;//查询类型，论文还是科研成果
	
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kycg_list);
        context = this;
        type = getIntent().getStringExtra("type");
		setTitle(type!=null&&!type.equals("")?"论文查询":"成果查询");
        
        
        person_nodata = (LinearLayout) findViewById(R.id.person_nodata);
        listview = (XListView) findViewById(R.id.listView);
        listview.setPullLoadEnable(true);
        listview.setOnItemClickListener(this);
        listview.setXListViewListener(this);
        // The search button passes type on, so the query screen searches the same kind of record.
        setRightButton(R.drawable.ky_ss, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(KycgListActivity.this,KycgQueryActivity.class);
				intent.putExtra("type", type);
				startActivity(intent);
			}
		});
        
        showData();
    }

	private void showData(){
		// Without network the no-network view is shown and nothing is requested.
		if(DeviceUtil.checkNet2(this)){
			showProgressDialog();
			Map<String, String> map = new HashMap<String, String>();
			map.put("pageNo", pageNo+"");
	    	if(StringUtils.isNotEmpty(type)){
	    		map.put("type", type);
	    	}
			HttpClientUtil.post("apps/ky/listCg", map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					PageMsg page = HttpUtil.getList(responseInfo);
					countPage = page.getTotalPages();
					list = page.getList();
					// An empty first page goes to message 1, the no-data view, instead of an empty
					// list.
					if(list != null && list.size()>0){
						handler.sendEmptyMessage(0);
					}else{
						handler.sendEmptyMessage(1);
					}
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					hideProgressDialog();
					setNoDate(null);
				}
			});
		}else{
			setNoWorkNet();
		}
	}
	
	@Override
	public void onRefresh() {
		if(DeviceUtil.checkNet(this)){
			pageNo = 1;
			Map<String, String> map = new HashMap<String, String>();
			map.put("pageNo", pageNo+"");
	    	if(StringUtils.isNotEmpty(type)){
	    		map.put("type", type);
	    	}
			HttpClientUtil.post("apps/ky/listCg", map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					PageMsg page = HttpUtil.getList(responseInfo);
					countPage = page.getTotalPages();
					list = page.getList();
					// Unlike showData, an empty refresh still posts message 0, so the list stays
					// visible.
					handler.sendEmptyMessage(0);
				}
				@Override
				public void onFailure(HttpException error, String msg) {
					showMessage(getString(R.string.server_failure));
					listview.stopRefresh();
					hideProgressDialog();
				}
			});
		}
	}
	
	@Override
	public void onLoadMore() {
		// With countPage 3 and pageNo 3, no request is sent and the user is told there is no more.
		if(pageNo<countPage){
			if(DeviceUtil.checkNet(this)){
				pageNo++;
				Map<String, String> map = new HashMap<String, String>();
				map.put("pageNo", pageNo+"");
		    	if(StringUtils.isNotEmpty(type)){
		    		map.put("type", type);
		    	}
				HttpClientUtil.post("apps/ky/listCg", map, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						PageMsg page = HttpUtil.getList(responseInfo);
						// New rows are added to the shared list; countPage is not updated here.
						list.addAll(page.getList());
						handler.sendEmptyMessage(0);
					}
					@Override
					public void onFailure(HttpException error, String msg) {
						showMessage(getString(R.string.server_failure));
						// Undoes the increment, so the next pull asks for the same page again.
						pageNo--;
						listview.stopLoadMore();
						hideProgressDialog();
					}
				});
			}
		}else{
			listview.stopLoadMore();
			showMessage("没有更多了");
		}
	}
	
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				listview.setVisibility(View.VISIBLE);
				person_nodata.setVisibility(View.GONE);
				// The adapter is created once, with a paper flag taken from type, and after that
				// it only receives the new list.
				if (kycgAdapter == null){
					kycgAdapter = new KycgAdapter(context, list,type!=null&&!type.equals("")?true:false);
					listview.setAdapter(kycgAdapter);
				}else{
					kycgAdapter.setList(list);
					kycgAdapter.notifyDataSetChanged();
				}
				// The footer is hidden once the last page is loaded, for example pageNo 3 of
				// countPage 3.
				if(pageNo == countPage){
					listview.hideFooter();
				}else{
					listview.showFooter();
				}
				listview.stopLoadMore();
				listview.stopRefresh();
				hideProgressDialog();
				break;
			case 1:
				hideProgressDialog();
				listview.setVisibility(View.GONE);
				person_nodata.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	};
	
	
	@Override
	public void stopLoad() {
	}

	@Override
	public void getList() {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(context,KycgDetailActivity.class);
		// Rows are read from the adapter at position - 1, so the list's positions run one ahead of
		// the adapter's.
		intent.putExtra("title", kycgAdapter.getItem(position-1).getMc());
		intent.putExtra("id", kycgAdapter.getItem(position-1).getId());
		intent.putExtra("type", type);
		startActivity(intent);
	}
}
