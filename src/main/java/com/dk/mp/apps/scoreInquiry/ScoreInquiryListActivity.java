/*
 * Lists score records by semester. On creation it checks the network, then posts the logged-in
 * user id to apps/cjcx/list and parses the reply with HttpUtil.getCjcxList. The callback stores
 * the result in the shared list field and signals mHandler with 1 when there are rows or 0 when
 * there are none. The handler then builds or refreshes the adapter. Tapping a row opens
 * ScoreInquiryDetailActivity with that row's xueqiId, read from the same shared list.
 */
package com.dk.mp.apps.scoreInquiry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.scoreInquiry.entity.ScoreInquiry;
import com.dk.mp.apps.scoreInquiry.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 成绩查询
 */
public class ScoreInquiryListActivity extends MyActivity implements
		AdapterView.OnItemClickListener {
	private Context mContext;
	private ListView listView;

	private ScoreInquiryAdapter sAdapter;
	private List<ScoreInquiry> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_scoreinquiry);
		setTitle("成绩查询");
		mContext = this;
		findView();
		// Without a network no request is made and the no-network view is shown instead.
		if (DeviceUtil.checkNet2(mContext)) {
			getData();
		} else {
			setNoWorkNet();
		}
	}

	public void findView() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setFooterDividersEnabled(false);
		listView.setHeaderDividersEnabled(false);
		listView.setOnItemClickListener(this);
	}

	public void getData() {
		showProgressDialog();
		CoreSharedPreferencesHelper cHelper = new CoreSharedPreferencesHelper(mContext);
		LoginMsg msg = cHelper.getLoginMsg();
		// An empty userId is sent when no login message is stored.
		String id = "";
		if (msg != null) {
			id = msg.getUid();
		}
		Map<String, String> params = new HashMap<>();
		params.put("userId", id);
		HttpClientUtil.post("apps/cjcx/list", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responInfo) {
						// getCjcxList always returns a list, so a failed parse shows up here as
						// size 0 and leads to the no-data view.
						list = HttpUtil.getCjcxList(responInfo);
						if (list.size() > 0) {
							mHandler.sendEmptyMessage(1);
						} else {
							mHandler.sendEmptyMessage(0);
						}
						hideProgressDialog();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						hideProgressDialog();
						setErrorDate(null);
					}
				});
	}

	/**
	 * For message 1, the adapter is created once and later loads hand it the newly parsed list and
	 * notify it, so repeated loads reuse the same adapter.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				setNoDate(null);
				break;
			case 1:
				if (sAdapter == null) {
					sAdapter = new ScoreInquiryAdapter(mContext, list);
					listView.setAdapter(sAdapter);
				} else {
					sAdapter.setList(list);
					sAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(mContext, ScoreInquiryDetailActivity.class);
		// position indexes the list from the last successful load, since the ListView has no
		// header or footer rows added.
		intent.putExtra("xqid", list.get(position).getXueqiId());
		startActivity(intent);
	}
}
