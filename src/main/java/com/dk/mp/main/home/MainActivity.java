/*
 * Home screen. It shows a slide list of news, an unread-message badge and a grid of apps that can
 * be dragged. The app list in apps is rebuilt by initApps at creation and on each of three
 * broadcasts. Every change the grid's adapter reports is written back through saveApps under a
 * per-user key. Slides are shown from the local database first and replaced when the server
 * returns a non-empty list. The unread badge is requested again on every resume.
 */
package com.dk.mp.main.home;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.app.AddAppActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.app.AppManager;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.VersionUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.gridview.DragAdapter;
import com.dk.mp.core.view.gridview.DragGridView;
import com.dk.mp.main.home.db.SlideDBHelper;
import com.dk.mp.main.home.entity.SlideNews;
import com.dk.mp.main.home.http.SlideHttpUtil;
import com.dk.mp.main.message.MessageActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

import org.json.JSONObject;

/**
 * 首页：轮播新闻、消息、应用网格（长按拖动排序，单击删除）
 */
public class MainActivity extends MyActivity {
	/**
	 * Shared preferences, read for the login state and user info and written with the sorted app
	 * list.
	 */
	private CoreSharedPreferencesHelper helper;
	/**
	 * Backs both the grid positions used by item clicks and the JSON written by saveApps. initApps
	 * replaces it, so both always use the latest list.
	 */
	private List<App> apps;
	private final Gson gson = new Gson();

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			initApps();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_main);
		setTitle(R.string.app_name);
		helper = new CoreSharedPreferencesHelper(this);
		findViewById(R.id.back).setVisibility(View.GONE);
		findViewById(R.id.msgcount).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, MessageActivity.class));
			}
		});
		((DragGridView) findViewById(R.id.appgrid)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Taps open an app only while the static DragAdapter.canClick flag is set.
				if (DragAdapter.canClick) {
					openApp(apps.get(position));
				}
			}
		});
		// Each of the three actions goes to the same receiver, which rebuilds the grid.
		BroadcastUtil.registerReceiver(this, receiver, "user");
		BroadcastUtil.registerReceiver(this, receiver, "apps");
		BroadcastUtil.registerReceiver(this, receiver, "action.refreshApp");
		initApps();
		// Cached slides are shown at once, before the request below answers.
		showSlides(new SlideDBHelper(this).getSlideImageList());
		HttpClientUtil.post("apps/news/slide", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<SlideNews> slides = SlideHttpUtil.getNewsList(responseInfo);
				// An empty or failed response keeps the cached slides. A non-empty one clears the
				// table, inserts the new slides and shows them as read back from the database.
				if (slides.size() > 0) {
					new SlideDBHelper(MainActivity.this).delete();
					new SlideDBHelper(MainActivity.this).insertTable(slides);
					showSlides(new SlideDBHelper(MainActivity.this).getSlideImageList());
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
		VersionUtil.checkVersion(this, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		HttpClientUtil.post("xpush/unread", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The badge is shown when the response reports unread messages and hidden
				// otherwise. A failed request leaves it as it was.
				findViewById(R.id.unread_msg_number).setVisibility(SlideHttpUtil.getUnReadMessesNum(responseInfo) ? View.VISIBLE : View.GONE);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
			}
		});
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 应用网格：我的应用，最后是“显示应用”；排序或删除后保存
	 */
	private void initApps() {
		apps = AppManager.getMyAppList(this);
		// The "显示应用" tile with action "addapps" is appended only when the list does not already
		// end with it, so a list that already ends with the tile does not get it twice.
		if (!"addapps".equals(apps.get(apps.size() - 1).getAction())) {
			App add = new App();
			add.setName("显示应用");
			add.setAction("addapps");
			add.setIcon("icon_addapp");
			apps.add(add);
		}
		DragAdapter adapter = new DragAdapter(this, apps);
		// Every change the adapter reports, such as a reorder or a delete, saves the whole list
		// again.
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				saveApps();
			}
		});
		((DragGridView) findViewById(R.id.appgrid)).setAdapter(adapter);
		// Saves once at build time, so the stored list matches the grid, add tile included.
		saveApps();
		try {
			// Copies the apps array at jsonp.data.apps of the stored user info to "oldapp". If the
			// user info is missing or has no such path, the exception is swallowed and "oldapp"
			// keeps its old value.
			helper.setValue("oldapp", new JSONObject(helper.getValue("user_info")).getJSONObject("jsonp")
					.getJSONObject("data").getJSONArray("apps").toString());
		} catch (Exception e) {
			// 未登录：没有用户的应用
		}
		if (helper.getLoginMsg() == null) {
			setRightText("登录", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(MainActivity.this, LoginActivity.class));
				}
			});
		} else {
			findViewById(R.id.right_txt).setVisibility(View.GONE);
		}
	}

	private void saveApps() {
		// For uid "s001" the key is "s001sortlist". With no login it is the plain "sortlist".
		String key = helper.getLoginMsg() != null ? helper.getLoginMsg().getUid() + "sortlist" : "sortlist";
		helper.setValue(key, gson.toJson(apps));
	}

	private void openApp(App app) {
		if ("addapps".equals(app.getAction())) {
			startActivity(new Intent(this, AddAppActivity.class));
			return;
		}
		try {
			// Other apps are opened by an implicit intent whose action is the app's action string,
			// with its name as the "title" extra. If nothing handles the action, a message is
			// shown.
			startActivity(new Intent(app.getAction()).putExtra("title", app.getName()));
		} catch (ActivityNotFoundException e) {
			showMessage("该应用暂未开放");
		}
	}

	private void showSlides(List<SlideNews> slides) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.slide_layout);
		// Cleared first, because this runs twice (cached slides, then the server's) and the rows
		// would stack otherwise.
		layout.removeAllViews();
		for (final SlideNews slide : slides) {
			TextView item = (TextView) getLayoutInflater().inflate(R.layout.mp_main_item, layout, false);
			item.setText(slide.getTitle());
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A slide's content is passed as the page URL.
					startActivity(new Intent(MainActivity.this, HttpWebActivity.class).putExtra("title", slide.getTitle())
							.putExtra("url", slide.getContent()));
				}
			});
			layout.addView(item);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back does not close the screen; it shows the exit dialog and consumes the key.
			new AlertDialog(this).exitApp();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
