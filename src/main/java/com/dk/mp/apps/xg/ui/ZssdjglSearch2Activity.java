/*
 * Searches boarding-student records by name and shows every match at once, without paging. A tap
 * on the search button runs query, which posts the trimmed name as "key" and fills a
 * ListActivity.ZssdjglAdapter, so the rows look the same as on the list screen.
 */
package com.dk.mp.apps.xg.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dk.mp.apps.xg.R;
import com.dk.mp.apps.xg.entity.PageMsg;
import com.dk.mp.apps.xg.entity.Zssdjgl;
import com.dk.mp.apps.xg.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 检索住宿生登记：按姓名查找
 */
public class ZssdjglSearch2Activity extends MyActivity {
	private EditText key;
	private ListActivity.ZssdjglAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_zssdjgl_search2);
		setTitle("检索");
		key = (EditText) findViewById(R.id.et_search_id);
		adapter = new ListActivity.ZssdjglAdapter(this);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query();
			}
		});
	}

	private void query() {
		String name = key.getText().toString().trim();
		// Input that is empty or only spaces stops here, and no request is sent.
		if (name.length() == 0) {
			showMessage("请输入姓名");
			return;
		}
		// A false result returns at once; this code shows nothing for that case.
		if (!DeviceUtil.checkNet(this)) {
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("key", name);
		HttpClientUtil.post("apps/zssdjgl/query", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				PageMsg<Zssdjgl> page = HttpUtil.getSwList(responseInfo);
				// The rows are cleared before the result is checked, so an unreadable reply also
				// removes the earlier matches.
				adapter.list.clear();
				if (page != null) {
					adapter.list.addAll(page.getList());
				}
				adapter.notifyDataSetChanged();
				// There are three outcomes: an unreadable body shows the error text, zero matches
				// show the not-found text, and otherwise the error view is hidden.
				if (page == null) {
					setErrorDate(null);
				} else if (adapter.list.isEmpty()) {
					setNoDate("未找到该学生");
				} else {
					hideError();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure only a message is shown, and the previous matches stay on screen.
				showMessage(getString(R.string.server_failure));
			}
		});
	}
}
