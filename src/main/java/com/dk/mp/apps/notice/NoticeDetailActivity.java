/*
 * Shows one notice fetched from apps/notice/detail by the id in the intent. onCreate checks the
 * network, opens the progress dialog and posts; the callback closes the dialog first, then either
 * fills the views through show or shows an error view when NoticeHttpUtil.getDetail gives null or
 * the request fails.
 */
package com.dk.mp.apps.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.notice.entity.Fujian;
import com.dk.mp.apps.notice.entity.Notice;
import com.dk.mp.apps.notice.http.NoticeHttpUtil;
import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知详情：标题、发布人和时间、内容、附件。extra "id"
 */
public class NoticeDetailActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_notice_detail);
		setTitle(R.string.notice_detail);
		// Offline, onCreate returns before the dialog opens and no request is made.
		if (!DeviceUtil.checkNet2(this)) {
			setNoWorkNet();
			return;
		}
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		// getStringExtra gives null when the extra is missing, and that null is posted as the id.
		map.put("id", getIntent().getStringExtra("id"));
		HttpClientUtil.post("apps/notice/detail", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				Notice notice = NoticeHttpUtil.getDetail(responseInfo);
				// A null notice from getDetail is handled like a failure, but the error view gets
				// no text.
				if (notice == null) {
					setErrorDate(null);
				} else {
					show(notice);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				setErrorDate(getString(R.string.server_failure));
			}
		});
	}

	/**
	 * Runs once per screen, after the reply, so the attachment rows are added only once.
	 */
	private void show(Notice notice) {
		((TextView) findViewById(R.id.infotitle)).setText(notice.getName());
		((TextView) findViewById(R.id.infotime)).setText(notice.getAuthor() + "  " + notice.getPublishTime());
		((TextView) findViewById(R.id.infocontent)).setText(notice.getContent());
		LinearLayout fjs = (LinearLayout) findViewById(R.id.fjs);
		for (Fujian fj : notice.getFjs()) {
			// The row is inflated against fjs without attaching, so it takes fjs's layout params,
			// and is then added explicitly; each attachment becomes one TextView showing its name.
			TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.app_notice_detail_item, fjs, false);
			row.setText(fj.getFjName());
			fjs.addView(row);
		}
	}
}
