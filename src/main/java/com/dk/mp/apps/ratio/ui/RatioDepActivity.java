/*
 * Shows departments fetched from the sign-in service and opens RatioSignActivity for the tapped
 * one. onCreate binds the adapter to the shared list before getDepartList fills it. The network
 * callback changes that same list in place and notifies the adapter, so the adapter is never
 * replaced.
 */
package com.dk.mp.apps.ratio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.ratio.adapter.DepartAdapter;
import com.dk.mp.apps.ratio.entity.DepartMent;
import com.dk.mp.apps.ratio.http.HttpUtils;
import com.dk.mp.apps.sign.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RatioDepActivity extends MyActivity implements AdapterView.OnItemClickListener {
	private ListView listView;
	private DepartAdapter adapter;
	private List<DepartMent> list=new ArrayList<DepartMent>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratio_main);
		setTitle("签到统计");
		initViews();
		getDepartList();
	}
	/**
	 * Field initialisers run at construction, before onCreate, so this is set before any click
	 * arrives.
	 */
	private Context context=this;
	private void initViews() {
		listView=(ListView)findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		adapter=new DepartAdapter(this,list);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent=new Intent(context,RatioSignActivity.class);
		intent.putExtra("title", "签到统计");
		// Position indexes straight into list because the adapter wraps this same list instance.
		intent.putExtra("deptId", list.get(position).getId());
		startActivity(intent);
	}
	
	
	public void getDepartList(){
		showProgressDialog();
		// With no connection the request is never sent, and the dialog shown just above is closed
		// at once.
		if(!DeviceUtil.checkNet2(this)){
			hideProgressDialog();
			setNoWorkNet();
		}else{
			Map<String, String> map = new HashMap<String, String>();
			HttpClientUtil.post("apps/qiandao/queryDepartment", map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					hideProgressDialog();
					// Clearing first makes a repeat call replace the rows rather than append. An
					// empty result shows the no-data state instead.
					list.clear();
					List<DepartMent> depts=HttpUtils.getDeptList(responseInfo);
					if(depts.size()==0){
						setNoDate(null);
					}else{
						list.addAll(depts);
					}
					adapter.notifyDataSetChanged();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					hideProgressDialog();
					setErrorDate(null);
				}
			});
		}
	}
}
