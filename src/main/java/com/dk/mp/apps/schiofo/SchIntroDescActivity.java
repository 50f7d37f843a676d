/*
 * Shows the school description as HTML, fetched from the server when online and from the local
 * IntroDBHelper copy when offline or when the request fails. Each path stores the result in
 * introduction and sends message 1 to the handler, which alone draws the text or the no-data
 * state. The activity stays registered on EventBus from onCreate to onDestroy and refetches when
 * an event with index 0 arrives, as EditDescActivity posts after a save.
 */
package com.dk.mp.apps.schiofo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.dk.mp.apps.schiofo.db.IntroDBHelper;
import com.dk.mp.apps.schiofo.entity.Introduction;
import com.dk.mp.apps.schiofo.event.RefreshSchIntroEvent;
import com.dk.mp.apps.schiofo.http.IntroHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学校简介
 *
 */
@SuppressLint("HandlerLeak")
public class SchIntroDescActivity extends MyActivity {
	private final Context context = this;
	private Introduction introduction;

	private TextView vContent;


	/**
	 * Built on the main thread during construction, so handleMessage runs there and can touch
	 * views; message 1 is the only case handled.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Null or empty content, such as a failed parse with no cached copy, shows the
				// no-data state instead of blank text.
				if (introduction == null || !StringUtils.isNotEmpty(introduction.getContent())) {
					setNoDate(null);
					return;
				}
				hideError();
				// Html.fromHtml treats plain newlines as spaces, so each is turned into a break
				// first: "A\nB" becomes "A<br>B".
				String html = introduction.getContent().replaceAll("\n", "<br>");
				if (StringUtils.isNotEmpty(html))
					vContent.setText(Html.fromHtml(html));
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_intro_desc);

		vContent = (TextView) findViewById(R.id.content);

		if (DeviceUtil.checkNet2(context))
			init();
		else {
			IntroDBHelper db = new IntroDBHelper(context);
			introduction = db.getIntroduction();
			// Offline with no cached copy, there is nothing to display.
			if (introduction == null)
				setNoWorkNet();
			else {
				// Shows a no-network notice before rendering the cached copy.
				MsgDialog.show(context, context.getString(R.string.net_no2));
				handler.sendEmptyMessage(1);
			}
		}

		// EventBus throws when an object registers twice, so registration is checked first.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.POSTING)
	public void refreshContent(RefreshSchIntroEvent event) {
		// Indexes 1 and 2 come from the history and department editors and are ignored here.
		if (event.index == 0)
			init();
	}


	private void init() {
		showProgressDialog();
		HttpClientUtil.post("apps/introduRest/index", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				hideProgressDialog();
				introduction = IntroHttpUtil.initSchoolInfo(response, context);
				handler.sendEmptyMessage(1);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(getString(R.string.server_failure));
				// A failed request falls back to the cached copy; if there is none, the handler
				// shows the no-data state.
				IntroDBHelper db = new IntroDBHelper(context);
				introduction = db.getIntroduction();
				handler.sendEmptyMessage(1);
			}
		});
	}
}
