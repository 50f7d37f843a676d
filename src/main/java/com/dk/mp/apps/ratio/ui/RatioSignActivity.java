/*
 * Lists the sign records of one department. The title and deptId come from the intent, and deptId
 * is posted to apps/qiandao/queryQianDaoByDepartment. Records parsed by the search module's
 * HttpUtils are appended to the list that the SearchAdapter wraps, and the adapter is then
 * notified.
 */
package com.dk.mp.apps.ratio.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.dk.mp.apps.search.adapter.SearchAdapter;
import com.dk.mp.apps.search.entity.SignEntity;
import com.dk.mp.apps.search.http.HttpUtils;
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

/**
 * 部门签到统计: the sign records of the department in the "deptId" extra.
 */
public class RatioSignActivity extends MyActivity {
	private SearchAdapter adapter;
	/**
	 * Shared with the adapter and only appended to, so the adapter needs no new list.
	 */
	private List<SignEntity> list = new ArrayList<SignEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratio_main);
		setTitle(getIntent().getStringExtra("title"));
		adapter = new SearchAdapter(this, list);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		// The dialog opens before the network check, so the offline path closes it itself.
		showProgressDialog();
		if (!DeviceUtil.checkNet2(this)) {
			hideProgressDialog();
			setNoWorkNet();
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("deptId", getIntent().getStringExtra("deptId"));
		HttpClientUtil.post("apps/qiandao/queryQianDaoByDepartment", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				// The request is made once per onCreate, so the list starts empty and the append
				// equals the reply.
				list.addAll(HttpUtils.getSearchList(responseInfo));
				if (list.size() == 0) {
					setNoDate(null);
				}
				// Notified even when empty, so the list view matches the no-data view.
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
