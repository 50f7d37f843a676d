/*
 * Landing screen for sign-in queries: it loads all records from the server into a list backed by a
 * SearchAdapter and opens DoSearchSignActivity when the search bar is tapped. A stored user whose
 * roles is not "1" is sent to the SignSearchActivity in the sign package instead. getDepartList
 * makes the one request and refreshes the shared list in its callbacks.
 */
package com.dk.mp.apps.search.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.search.adapter.SearchAdapter;
import com.dk.mp.apps.search.entity.SignEntity;
import com.dk.mp.apps.search.http.HttpUtils;
import com.dk.mp.apps.sign.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.User;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 签到查询
 *
 */
public class SignSearchActivity extends MyActivity {
	private SearchAdapter adapter;
	private LinearLayout search_linearlayout;
	private Context context = this;
	private ListView listView;
	private List<SignEntity> list = new ArrayList<SignEntity>();
	private CoreSharedPreferencesHelper helper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_sign);
		setTitle("签到查询");
		// Must run before the click listener below is set, because it looks up
		// search_linearlayout.
		initViews();

		helper = new CoreSharedPreferencesHelper(this);
		User user = helper.getUser();
    	// If no user is stored, this screen is kept.
    	if(user!=null && !"1".equals(user.getRoles())){
    		//跳转至学生查询界面
    		Intent intent = new Intent(this,com.dk.mp.apps.sign.ui.SignSearchActivity.class);
			startActivity(intent);
    		finish();
    	}

		search_linearlayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SignSearchActivity.this,
						DoSearchSignActivity.class);
				startActivity(intent);
			}
		});

		getDepartList();
	}

	private void initViews() {
		search_linearlayout = (LinearLayout) findViewById(R.id.search_linearlayout);
		listView = (ListView) findViewById(R.id.listView);
		adapter = new SearchAdapter(context, list);
		listView.setAdapter(adapter);
	}

	/**
	 * 签到数据查询请求
	 * 
	 */
	public void getDepartList() {
		showProgressDialog();
		if (!DeviceUtil.checkNet2(this)) {
			hideProgressDialog();
			setNoWorkNet();
		} else {
			// Null parameters mean no kcmc filter, unlike the keyword search, which posts kcmc to
			// the same path.
			HttpClientUtil.post("apps/qiandao/queryQianDaoByTeacher", null,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							hideProgressDialog();
							// The list is cleared before parsing so that a repeated call replaces
							// rows rather than appending them. An empty result also leaves the
							// list empty under the setNoDate state.
							list.clear();
							// 解析json数据
							List<SignEntity> le = HttpUtils
									.getSearchList(responseInfo);
							if (le.size() == 0) {
								setNoDate(null);
							} else {
								list.addAll(le);
							}

							adapter.notifyDataSetChanged();
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							hideProgressDialog();
							// On failure the list is left as it was and only the error state is
							// shown.
							setErrorDate(null);
						}
					});
		}
	}

}
