/*
 * Searches the library by the typed key: the title-bar button runs query, which posts the trimmed
 * key to apps/tsg/search, parses the reply with TsgHttpUtil.getRecordList and shows it through a
 * fresh RecordAdapter. An empty result shows a no-data message and a non-empty one clears it; a
 * failed request shows the server-failure message.
 */
package com.dk.mp.apps.library.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dk.mp.apps.library.R;
import com.dk.mp.apps.library.adapter.RecordAdapter;
import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.apps.library.http.TsgHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图书检索: the library's books whose name or author holds the key typed.
 */
public class LibrarySearchActivity extends MyActivity {
	private EditText key;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_library_query);
		setTitle("图书检索");
		key = (EditText) findViewById(R.id.search_Keywords);
		listView = (ListView) findViewById(R.id.listView);
		setRightText("搜索", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				query();
			}
		});
	}

	public void query() {
		// Offline, query returns before the progress dialog opens, so no dialog is left showing.
		if (!DeviceUtil.checkNet(this)) {
			return;
		}
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		// The key is trimmed before sending; an empty key is still sent.
		map.put("key", key.getText().toString().trim());
		HttpClientUtil.post("apps/tsg/search", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<BookRecord> list = TsgHttpUtil.getRecordList(responseInfo);
				// A new adapter on each search replaces the earlier rows, including with an empty
				// list, so old results never stay under the no-data message.
				listView.setAdapter(new RecordAdapter(LibrarySearchActivity.this, list));
				if (list.isEmpty()) {
					setNoDate("没有找到相关图书");
				} else {
					hideError();
				}
				// The dialog is closed on both the empty and non-empty paths, and in onFailure.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				showMessage(getString(R.string.server_failure));
				hideProgressDialog();
			}
		});
	}
}
