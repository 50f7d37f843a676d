/*
 * Shows the school history text, fetched from the server when a network is available and otherwise
 * read from the IntroDBHelper cache. Every path stores its result in the shared history field and
 * then sends message 1 to the handler, which renders the text or shows a no-data state. A server
 * failure also falls back to the cache. Registration on the default EventBus lets a
 * RefreshSchIntroEvent with index 1 trigger a fresh fetch.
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
import com.dk.mp.apps.schiofo.entity.History;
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

@SuppressLint("HandlerLeak")
public class SchIntroHistoryActivity extends MyActivity {

	private final Context context = this;

	private TextView vContent;
	private History history;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_intro_desc);

		vContent = (TextView) findViewById(R.id.content);

		// Offline with nothing cached shows the no-network state. Offline with a cached record
		// shows a warning dialog and then the cached text.
		if (DeviceUtil.checkNet2(context)) {
			init();
		} else {
			IntroDBHelper helper = new IntroDBHelper(context);
			history = helper.getHistory();
			if (history == null) {
				setNoWorkNet();
			} else {
				MsgDialog.show(context, context.getString(R.string.net_no2));
				handler.sendEmptyMessage(1);
			}

		}

		// The isRegistered check keeps a repeated onCreate from registering twice. onDestroy
		// undoes the registration with the same check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	/**
	 * POSTING delivers the event on the poster's thread. Only index 1 reloads; any other index is
	 * ignored.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void refreshContent(RefreshSchIntroEvent event) {
		if (event.index == 1) {
			init();
		}
	}

	private void init() {
		showProgressDialog();
		HttpClientUtil.post("apps/introduRest/history", null,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						hideProgressDialog();
						history = IntroHttpUtil.initHistory(responseInfo,
								context);
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						showMessage(getString(R.string.server_failure));
						// 数据采用本地缓存
						IntroDBHelper helper = new IntroDBHelper(context);
						history = helper.getHistory();
						handler.sendEmptyMessage(1);
					}
				});
	}

	/**
	 * The handler is bound to the thread that builds the activity. The network and cache paths
	 * hand their result here through message 1 instead of updating the view themselves.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (history == null
						|| !StringUtils.isNotEmpty(history.getContext())) {
					setNoDate(null);
				} else {
					hideError();
					// Newlines become <br> because Html.fromHtml treats them as plain whitespace.
					// For example, "a\nb" becomes "a<br>b" and shows on two lines.
					String contentString = history.getContext().replaceAll(
							"\n", "<br>");
					if (StringUtils.isNotEmpty(contentString))
						vContent.setText(Html.fromHtml(contentString));
				}
				break;

			default:
				break;
			}
		};
	};

}
