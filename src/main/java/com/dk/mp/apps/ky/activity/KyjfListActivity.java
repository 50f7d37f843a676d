/*
 * Shows a paged list of research fund records of one type, taken from the launching intent, in a
 * pull-to-refresh XListView, and falls back to a no-data layout when the first page is empty. The
 * first page is fetched in onCreate through showData. Pulling down runs onRefresh, which resets to
 * page 1, and pulling up runs onLoadMore, which appends the next page while pageNo is below
 * countPage. Each request posts pageNo and type to the same apps/ky/listJf path. Each success
 * callback stores its result in the shared list field and messages handler, which binds the rows
 * and settles the footer and loading indicators.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.adapter.KyjfAdapter;
import com.dk.mp.apps.ky.entity.Kyjf;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KyjfListActivity extends MyActivity implements XListView.IXListViewListener{
	/**
	 * Page currently shown; starts at 1, is raised by onLoadMore and is reset to 1 by onRefresh.
	 */
	private int pageNo=1;
	private long countPage; // 总页数
	
	private XListView listview; 
	private KyjfAdapter kAdapter; 
	/**
	 * Holds every loaded row: the first page replaces it, each later page is appended to it, and
	 * handler passes it to the adapter.
	 */
	private List<Kyjf> list; 
	private Context context;
	
	private int type;
	
	//无数据时要显示的布局控件
	private LinearLayout person_nodata;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kyjf_list);
		setTitle("经费查询");
		context = this;
		// Selects which group of records the server returns; 1 is used when the intent carries no
		// type value.
		type = getIntent().getIntExtra("type", 1);
		
		person_nodata=(LinearLayout)this.findViewById(R.id.person_nodata);
		listview = (XListView)this.findViewById(R.id.listView);
		listview.setPullLoadEnable(true);
		listview.setXListViewListener(this);
		
		showData();
	}
	
	/**
	 * 显示数据
	 */
	private void showData() {
		// Only this initial load shows the progress dialog; handler hides it on success and the
		// failure callback hides it here.
		if(DeviceUtil.checkNet2(this)) {
			showProgressDialog();
			//如果有网络，获取网络数据
			Map<String, String> map = new HashMap<>();
			map.put("pageNo", pageNo + "");
			map.put("type", type + "");
			HttpClientUtil.post("apps/ky/listJf", map, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					PageMsg pageMsg = HttpUtil.getKyjfList(responseInfo);
					countPage = pageMsg.getTotalPages();
					list = pageMsg.getList();
					if (list != null && list.size() > 0) {
						handler.sendEmptyMessage(0); // 如果有数据，显示数据
					} else {
						handler.sendEmptyMessage(1); // 如果没有数据，显示无数据
					}
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					setNoDate(null); // 设置界面无数据
					hideProgressDialog();
				}
			});
		} else {
			setNoWorkNet();//无网络
		}
	}

	
	@Override
	public void getList() {
		
	}

	@Override
	public void stopLoad() {	
		
	}
	
	/**
	 * 刷新
	 */
	public void onRefresh() {
		if (DeviceUtil.checkNet(this)) {
			//如果有网络，获取网络数据
			pageNo = 1;
			Map<String, String> map = new HashMap<>();
			map.put("pageNo", pageNo + "");
			map.put("type", type + "");
			HttpClientUtil.post("apps/ky/listJf", map, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					PageMsg pageMsg = HttpUtil.getKyjfList(responseInfo);
					countPage = pageMsg.getTotalPages();
					list = pageMsg.getList();
					handler.sendEmptyMessage(0); // 显示数据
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

	public void onLoadMore() {
		if(DeviceUtil.checkNet(this)){
			// Example: with countPage 3, two pulls fetch pages 2 and 3, after which pageNo equals
			// countPage and further pulls send no request.
			if(pageNo < countPage){
				//如果有网络，获取网络数据
				pageNo++;
				Map<String, String> map = new HashMap<>();
				map.put("pageNo", pageNo + "");
				map.put("type", type + "");
				HttpClientUtil.post("apps/ky/listJf", map, new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						PageMsg pageMsg = HttpUtil.getKyjfList(responseInfo);
						list.addAll(pageMsg.getList());
						handler.sendEmptyMessage(0); // 显示数据
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// Rolls the counter back so the next pull asks for the same page again.
						pageNo--;
						showMessage(getString(R.string.server_failure));
						listview.stopLoadMore();
						hideProgressDialog();
					}
				});			
			}
		}
	}
	
	private Handler handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{		
			switch (msg.what) 
			{
			case 0: //显示数据
				listview.setVisibility(View.VISIBLE);
				person_nodata.setVisibility(View.GONE);
				// The adapter is created on the first bind only; later binds just hand it the
				// current list.
				if(kAdapter==null){
					kAdapter=new KyjfAdapter(context, list);
					 //给listview赋值
		            listview.setAdapter(kAdapter);
				}else{
					kAdapter.setList(list);
					kAdapter.notifyDataSetChanged();
				}
				// The load-more footer is hidden on the last page, e.g. pageNo 3 of countPage 3,
				// and shown otherwise.
				if(pageNo==countPage){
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
		};
	};
}
