/*
 * Requests the timetable summary from "apps/kcb/getSyll" once at start. HttpUtil.getSyll turns the
 * reply into a map: currentWeekNo and maxWeekNo fill the week label, and url is loaded into the
 * WebView. Without network only the no-network view shows.
 */
package com.dk.mp.apps.kcb;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.dk.mp.apps.kcb.http.HttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 课表查询: the current and last week numbers, and the timetable page at the url the server gives.
 */
public class KcbActivity extends MyActivity {
	/**
	 * Shows, for example, "第5周 / 共18周" for currentWeekNo 5 and maxWeekNo 18.
	 */
	private TextView week;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_kbcx);
		setTitle("课表查询");
		week = (TextView) findViewById(R.id.select_week);
		webView = (WebView) findViewById(R.id.webview);
		if (DeviceUtil.checkNet2(this)) {
			getSyll();
		} else {
			setNoWorkNet();
		}
	}

	private void getSyll() {
		showProgressDialog();
		HttpClientUtil.post("apps/kcb/getSyll", new HashMap<String, String>(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				Map<String, Object> map = HttpUtil.getSyll(responseInfo);
				// An empty map means the body had no "data".
				if (map.isEmpty()) {
					setErrorDate(null);
				} else {
					week.setText("第" + map.get("currentWeekNo") + "周 / 共" + map.get("maxWeekNo") + "周");
					// The url value is cast to String, so it must come back as a string.
					webView.loadUrl((String) map.get("url"));
				}
				// The dialog closes on both branches.
				hideProgressDialog();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure the week label and the page stay blank.
				showMessage(getString(R.string.server_failure));
				hideProgressDialog();
			}
		});
	}
}
