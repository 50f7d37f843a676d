/*
 * Keyword search screen for the sign-in records: typing a keyword and pressing the search key
 * posts it as kcmc and shows the matching rows. findView wires up the list, the editor listener
 * and the cancel button. The editor listener calls query only for a non-empty keyword. query's
 * callbacks refill the list that the SearchAdapter shares and switch between the list and the
 * search_nodata view.
 */
package com.dk.mp.apps.search.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.search.adapter.SearchAdapter;
import com.dk.mp.apps.search.entity.SignEntity;
import com.dk.mp.apps.search.http.HttpUtils;
import com.dk.mp.apps.sign.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 教师签到查询
 *
 */
public class DoSearchSignActivity extends MyActivity {
	private EditText searchKeywords;
	private List<SignEntity> list = new ArrayList<SignEntity>();
	private TextView cancle_search;
	private SearchAdapter mAdapter;
	private ListView mListView;
	private LinearLayout search_nodata;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_dosearch);
		findView();
		setTitle("联系人查询");
	}

	@SuppressLint("NewApi")
	private void findView() {
		mListView = (ListView) findViewById(R.id.listView);
		// The adapter holds this list by reference, so query's callbacks clear and refill it
		// rather than assigning a new list.
		mAdapter = new SearchAdapter(this, list);
		mListView.setAdapter(mAdapter);

		cancle_search = (TextView) findViewById(R.id.cancle_search);
		search_nodata = (LinearLayout) findViewById(R.id.search_nodata);
		searchKeywords = (EditText) findViewById(R.id.search_Keywords);
		searchKeywords.setHint("关键字搜索");

		// 键盘监听
		searchKeywords
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// A null event skips the search only for the Enter key. Returning false
						// leaves the action to default handling.
						if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_NULL && event != null)) {
							String keywords = searchKeywords.getText()
									.toString();
							Logger.info(keywords);

							// An empty field shows a prompt instead of sending a request with no
							// kcmc.
							if (StringUtils.isNotEmpty(keywords)) {
								query();
							} else {
								showMessage("请输入关键字");
							}
						}
						return false;
					}
				});

		cancle_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// If the device is offline at start, the screen switches to the no-network state at once.
		// query checks the network again on each search.
		if (!DeviceUtil.checkNet2(this)) {
			hideProgressDialog();
			setNoWorkNet();
		}
	}

	private String[] getTel(List<String> tels) {
		String temp[] = new String[tels.size()];
		for (int i = 0; i < tels.size(); i++) {
			temp[i] = tels.get(i);
		}
		return temp;
	}

	/**
	 * 数据查询
	 * 
	 */
	public void query() {
		// If the device is offline at search time, the else branch calls setErrorDate(null)
		// instead of sending a request.
		if (DeviceUtil.checkNet2(this)) {
			Map<String, String> map = new HashMap<String, String>();
			// Sends the field's current text, which the listener has already checked is non-empty.
			// SignSearchActivity calls the same endpoint without parameters.
			map.put("kcmc", searchKeywords.getText().toString());

			HttpClientUtil.post("apps/qiandao/queryQianDaoByTeacher", map,
					new RequestCallBack<String>() {
						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {
							hideProgressDialog();
							List<SignEntity> le = HttpUtils
									.getSearchList(responseInfo);
							// With no matches, the list is cleared and the adapter notified before
							// the list is hidden, so earlier results do not reappear if it becomes
							// visible again. The search_nodata view takes its place.
							if (le.size() == 0) {
								list.clear();
								mAdapter.notifyDataSetChanged();
								mListView.setVisibility(View.GONE);
								search_nodata.setVisibility(View.VISIBLE);
							} else {
								mListView.setVisibility(View.VISIBLE);
								search_nodata.setVisibility(View.GONE);
								list.clear();
								list.addAll(le);
								mAdapter.notifyDataSetChanged();
							}
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							hideProgressDialog();
							// A failed request leaves the previous results and visibility as they
							// were and only shows a message.
							showMessage(getString(R.string.server_failure));
						}
					});
		} else {
			setErrorDate(null);
		}
	}

}
