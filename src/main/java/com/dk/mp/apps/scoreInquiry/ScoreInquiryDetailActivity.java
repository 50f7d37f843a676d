/*
 * Shows one term's score detail as plain text. onCreate checks the network and either calls
 * getData or shows the no-network state. getData posts the saved user id and the term id to
 * apps/cjcx/detail. HttpUtil.getCjcxDetail turns the response into text, where null selects the
 * error state and empty selects the no-data state.
 */
package com.dk.mp.apps.scoreInquiry;

import android.os.Bundle;
import android.widget.TextView;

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
import java.util.Map;

/**
 * 成绩详情: the scores of the term in extra "xqid", as the text the server sends.
 */
public class ScoreInquiryDetailActivity extends MyActivity {
	private TextView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_scoreinquiry_detail);
		setTitle("成绩查询");
		content = (TextView) findViewById(R.id.content);
		if (DeviceUtil.checkNet2(this)) {
			getData();
		} else {
			setNoWorkNet();
		}
	}

	private void getData() {
		showProgressDialog();
		LoginMsg msg = new CoreSharedPreferencesHelper(this).getLoginMsg();
		Map<String, String> params = new HashMap<String, String>();
		// Without saved login info the user id is sent as an empty string rather than null.
		params.put("userId", msg == null ? "" : msg.getUid());
		params.put("xqid", getIntent().getStringExtra("xqid"));
		HttpClientUtil.post("apps/cjcx/detail", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String detail = HttpUtil.getCjcxDetail(responseInfo);
				// Null is checked before isEmpty, since calling isEmpty on null would throw.
				if (detail == null) {
					setErrorDate(null);
				} else if (detail.isEmpty()) {
					setNoDate(null);
				} else {
					content.setText(detail);
				}
				// On success the dialog is hidden after the result view is set; onFailure hides it
				// first and then shows the error state.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setErrorDate(null);
			}
		});
	}
}
