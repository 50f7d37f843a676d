/*
 * Takes a score for one room and posts it together with the room's ids. The four ids come from the
 * extras of the intent that started this screen, and the score comes from the text field. The
 * reply is read as JSON, and only code 200 counts as success; any other reply keeps the screen
 * open so the user can try again.
 */
package com.dk.mp.apps.xg.ui.sswsdf;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dk.mp.apps.xg.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 宿舍卫生打分：给一个房间打分并提交，成功后返回房间列表
 */
public class WsjcDetailActivity3 extends MyActivity {
	private EditText fs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wsjc_detail3);
		setTitle("宿舍卫生打分");
		fs = (EditText) findViewById(R.id.fs);
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	private void submit() {
		String score = fs.getText().toString().trim();
		// Only emptiness is checked; the text is sent as typed and is not parsed as a number.
		if (score.length() == 0) {
			showMessage("请输入分数");
			return;
		}
		Map<String, String> map = new HashMap<String, String>();
		// Each id is copied from the extra with the same name; a missing extra puts null into the
		// map.
		for (String name : new String[] { "ssqid", "sslid", "lcid", "fjhid" }) {
			map.put(name, getIntent().getStringExtra(name));
		}
		map.put("fs", score);
		// The dialog is shown before posting and is hidden first in both callbacks.
		showProgressDialog();
		HttpClientUtil.post("apps/zxzssgl/saveDf", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
				if (json != null && json.optInt("code") == 200) {
					showMessage("打分成功");
					finish();
				} else {
					// A reply with a "msg" key shows that text; a reply that cannot be read, or
					// has no msg, shows the generic server error.
					showMessage(json != null && json.has("msg") ? json.optString("msg") : getString(R.string.server_error));
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(getString(R.string.server_failure));
			}
		});
	}
}
