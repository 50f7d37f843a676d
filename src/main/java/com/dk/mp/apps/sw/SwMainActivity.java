/*
 * Loads the student-work list once in onCreate. Without a network it shows the no-network state
 * and returns. Otherwise it posts an empty form to apps/xsgz/list and parses the data array into
 * SwEntity items with Gson. A non-empty list is bound to the ListView through SwAdapter; an empty
 * one shows the no-data state.
 */
package com.dk.mp.apps.sw;

import android.os.Bundle;
import android.widget.ListView;

import com.dk.mp.app.studentwork.R;
import com.dk.mp.apps.sw.adapter.SwAdapter;
import com.dk.mp.apps.sw.entity.SwEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;

/**
 * 学生工作列表：{"data":[{"name","status","time"}]}
 */
public class SwMainActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sw_main);
		setTitle(getIntent().getStringExtra("title"));
		if (!DeviceUtil.checkNet2(this)) {
			setNoWorkNet();
			return;
		}
		showProgressDialog();
		HttpClientUtil.post("apps/xsgz/list", new HashMap<String, String>(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				// Any parsing problem, such as a null JSON object or a missing data key, lands in
				// the catch below and shows the error state.
				try {
					List<SwEntity> list = new Gson().fromJson(HttpClientUtil.getJSONObject(responseInfo).getJSONArray("data")
							.toString(), new TypeToken<List<SwEntity>>() {}.getType());
					if (list.isEmpty()) {
						setNoDate(null);
					} else {
						((ListView) findViewById(R.id.listView)).setAdapter(new SwAdapter(SwMainActivity.this, list));
					}
				} catch (Exception e) {
					setErrorDate(null);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// A transport failure passes the server_failure text, whereas a parse failure
				// passes null.
				setErrorDate(getString(R.string.server_failure));
			}
		});
	}
}
