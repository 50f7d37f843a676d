/*
 * Tab container that hosts five statistics screens and switches among them when a "change"
 * broadcast carries an index. Tapping the title area opens a PopwChildren popup, and tapping the
 * right area opens LeaveSearchActivity with the current title text. When started with the boolean
 * extra "main", the back button becomes a logout button and the hardware back key offers to exit
 * the app; otherwise back simply finishes. Logout runs on a worker thread and clears stored user
 * data. The handler then either returns to the splash screen or shows a failure dialog, depending
 * on isLoginOut.
 */
package com.dk.mp.apps.statics.activity;

import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.activity.user.UserHttpUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.example.mp_leaveschstas.R;

public class LeaveStaticActivity extends TabActivity implements View.OnClickListener {

	private LinearLayout ly;
	private TextView title;
	private ImageView iv;
	private RelativeLayout right;
	private Button back;
	private Context context;
	private TabHost tabHost;
	//false 注销失败      true   注销成功
	private boolean isLoginOut=false;
	/**
	 * This handler reads isLoginOut after the worker thread has set it and called
	 * sendEmptyMessage(0), so the message always reflects that logout attempt.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isLoginOut)
				toHome();
			else
				MsgDialog.show(LeaveStaticActivity.this, "注销失败");
		}
	};

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_tab);
		setTitle(R.string.leavestatic);
		context = this;
		tabHost = getTabHost();
		findView();
		init();
		// The "change" broadcast drives the tab selection. Its index values 0 to 4 map to the tag
		// names added in init.
		BroadcastUtil.registerReceiver(this, receiver, "change");
		if (getIntent().getBooleanExtra("main", false)) {
			back.setBackgroundResource(R.drawable.toumings);
			back.setText("注销");
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (DeviceUtil.checkNet(LeaveStaticActivity.this)) {
						new Thread(new Runnable() {
							@Override
							public void run() {
								//退出系统 关闭资源
								isLoginOut = UserHttpUtil.loginOut();
								// Stored user data is cleared whether or not the server logout
								// reported success.
								CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(LeaveStaticActivity.this);
								helper.cleanUser();
								handler.sendEmptyMessage(0);
							}
						}).start();

					}
				}
			});
		} else {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	private void findView() {
		ly = (LinearLayout) findViewById(R.id.lys);
		title = (TextView) findViewById(R.id.title);
		iv = (ImageView) findViewById(R.id.change);
		right = (RelativeLayout) findViewById(R.id.rights);
		back = (Button) findViewById(R.id.backs);
		ly.setOnClickListener(this);
		right.setOnClickListener(this);
	}

	private void init() {
		Intent linkIntent = new Intent(this, LinkActivity.class);
		Intent schoolIntent = new Intent(this, SchoolActivity.class);
		Intent departmentIntent = new Intent(this, DepartmentActivity.class);
		Intent professionalIntent = new Intent(this, ProfessionalActivity.class);
		Intent classIntent = new Intent(this, ClassActivity.class);
		// These tag strings must match those used by setCurrentTabByTag in the receiver, including
		// the spelling "professinal".
		tabHost.addTab(tabHost.newTabSpec("link").setIndicator("link").setContent(linkIntent));
		tabHost.addTab(tabHost.newTabSpec("school").setIndicator("school").setContent(schoolIntent));
		tabHost.addTab(tabHost.newTabSpec("department").setIndicator("department").setContent(departmentIntent));
		tabHost.addTab(tabHost.newTabSpec("professinal").setIndicator("professinal").setContent(professionalIntent));
		tabHost.addTab(tabHost.newTabSpec("class").setIndicator("class").setContent(classIntent));
	}

	@Override
	public void onClick(View v) {
		if (v == ly) {
			iv.setImageResource(R.drawable.down);
			// The arrow icon switches to the down image before the popup opens. The popup receives
			// the title view and icon.
			PopwChildren p = new PopwChildren(context, title, iv);
			p.show(v);
		} else if (v == right) {
			Intent intent = new Intent();
			// The visible title text is forwarded, and LeaveSearchActivity compares it with its
			// fixed titles to pick a target screen.
			intent.putExtra("title", title.getText());
			intent.setClass(this, LeaveSearchActivity.class);
			startActivity(intent);
		}

	}

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				// A missing index defaults to 0 and selects the "link" tab. A value outside 0 to 4
				// leaves the current tab unchanged.
				int x = intent.getIntExtra("index", 0);
				if (x == 0)
					tabHost.setCurrentTabByTag("link");
				else if (x == 1)
					tabHost.setCurrentTabByTag("school");
				else if (x == 2)
					tabHost.setCurrentTabByTag("department");
				else if (x == 3)
					tabHost.setCurrentTabByTag("professinal");
				else if (x == 4)
					tabHost.setCurrentTabByTag("class");
			}
		}
	};

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// In "main" mode every back key event is consumed and returns true. The exit dialog opens
		// only on the first ACTION_DOWN, so key repeats and the key release never open a second
		// one.
		boolean flag = true;
		if (getIntent().getBooleanExtra("main", false)) {
			if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {

				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
					AlertDialog dialog = new AlertDialog(this);
					dialog.exitApp();
				}
			} else {
				flag = super.dispatchKeyEvent(event);
			}
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	/**
	 * 回到首页面
	 */
	private void toHome() {
		// The refresh broadcast is sent before the splash screen is started by class name and this
		// activity is finished.
		BroadcastUtil.sendBroadcast(context, "action.refreshCount");
		Intent in = new Intent();
		in.setClassName(context, "com.dk.mp.splash.SplashActivity");
		startActivity(in);
		this.finish();
	}

}
