/*
 * Loads the floors once in onCreate and shows each floor as one line of text; a tap opens
 * XzfjActivity for that floor. The list field is shared: the load callback replaces it with the
 * parsed floors, and the click listener indexes into it. This works because the adapter is built
 * from the same list in the same order. Without network nothing is loaded and the no-network view
 * is shown.
 */
package com.dk.mp.apps.xg.ui.sswsdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.apps.xg.R;
import com.dk.mp.apps.xg.entity.WsjcDetail;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 宿舍卫生打分：选择楼层，点击进入该楼层的房间
 */
public class XzlcActivity extends MyActivity {
	private ListView listView;
	/**
	 * Replaced rather than filled by the load callback; positions in the shown list match indexes
	 * here.
	 */
	private List<WsjcDetail> list = new ArrayList<WsjcDetail>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wsjc_choose_ssl);
		String title = getIntent().getStringExtra("title");
		// The title extra is optional; without it a fixed title is used.
		setTitle(title != null ? title : "宿舍卫生打分");
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WsjcDetail d = list.get(position);
				// Ids and names go as separate extras; xqName has no matching id.
				Intent intent = new Intent(XzlcActivity.this, XzfjActivity.class);
				intent.putExtra("ssq", d.getSsqId());
				intent.putExtra("ssl", d.getSslId());
				intent.putExtra("lc", d.getLcId());
				intent.putExtra("xqName", d.getXqName());
				intent.putExtra("ssqName", d.getSsqName());
				intent.putExtra("sslName", d.getSslName());
				intent.putExtra("lcName", d.getLcName());
				startActivity(intent);
			}
		});
		if (DeviceUtil.checkNet2(this)) {
			getLcs();
		} else {
			setNoWorkNet();
		}
	}

	private void getLcs() {
		showProgressDialog();
		// The request sends an empty parameter map.
		HttpClientUtil.post("apps/zxzssgl/lcList", new HashMap<String, String>(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
				// A reply that is not JSON, or has no "data" array, counts as an error, and no
				// adapter is set.
				if (json == null || json.optJSONArray("data") == null) {
					setErrorDate(null);
					return;
				}
				// Gson fills each WsjcDetail from one array element, matching keys to field names.
				list = new Gson().fromJson(json.optJSONArray("data").toString(), new TypeToken<List<WsjcDetail>>() {
				}.getType());
				// Checked before the adapter is set, so an empty reply shows the no-data text
				// instead of an empty list.
				if (list.isEmpty()) {
					setNoDate(null);
					return;
				}
				List<String> names = new ArrayList<String>();
				for (WsjcDetail d : list) {
					// Joins xqName, ssqName, sslName and lcName with single spaces; for example A,
					// B, C and 3 give "A B C 3", and a null name prints as "null".
					names.add(d.getXqName() + " " + d.getSsqName() + " " + d.getSslName() + " " + d.getLcName());
				}
				listView.setAdapter(new ArrayAdapter<String>(XzlcActivity.this, android.R.layout.simple_list_item_1, names));
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				// A failed request is shown as no network, not as a server error.
				setNoWorkNet();
			}
		});
	}
}
