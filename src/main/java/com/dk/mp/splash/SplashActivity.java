/*
 * Shows the splash screen and, when the device has a network and a saved login exists, logs the
 * user in again before opening the home screen. onCreate picks the path. login() posts the saved
 * credentials and, on a 200 code, stores the returned user info and starts chat-server
 * registration in zhuce. Every outcome of that post then calls loading(), which waits two seconds
 * on a worker thread and posts message 1 to the main-thread handler. The handler's loginSuccess
 * opens MainActivity and closes this screen, so the home screen opens whether or not the login
 * succeeds, and zhuce is never awaited.
 */
package com.dk.mp.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.AlertDialog;
import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.encrypt.Base64Utils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.dk.mp.main.home.MainActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ImApplication;
import com.easemob.exceptions.EaseMobException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends MyActivity {
	private Context context = this;
	/**
	 * Built during field initialisation on the main thread, so loginSuccess runs on the UI thread
	 * even though loading() posts from a worker thread.
	 */
	private Handler handler = new Handler(){ //接受到事件，用来处理事件关联的UI显示或刷新
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				loginSuccess();
				break;
			default:
				break;
			}
		};
	};
	private CoreSharedPreferencesHelper helper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_splash);

		helper = new CoreSharedPreferencesHelper(context);
		// 判断是否有网
		if(DeviceUtil.checkNet2(this)){
			// With no saved login, or with no network, the request is skipped and only the
			// two-second splash delay runs.
			if(helper.getLoginMsg() == null){
				loading();
			}else{
				login();
			}
		}else{
			loading();
		}
	}
	
	/**
	 * 自动登录
	 */
	private void login() {
		final LoginMsg msg = helper.getLoginMsg();
		if(msg != null){
			Map<String, String> map = new HashMap<String, String>();
			map.put("userId", msg.getUid());
			// The stored password is sent Base64-encoded under the password form key, with the
			// stored uid as userId.
			map.put("password", Base64Utils.getBase64(msg.getPsw()));
			HttpClientUtil.post("login", map, new RequestCallBack<String>() {

				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					try {
						JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
						JSONObject jsonp = json.getJSONObject("jsonp");
						int code = jsonp.getInt("code");
						// Only code 200 inside the jsonp object counts as success; any other code,
						// or a parse exception, still falls through to loading().
						if (code == 200) {
							helper.setValue("user_info", json.toString());
							zhuce(msg.getUid(), msg.getPsw());
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					loading();
				}

				@Override
				public void onFailure(HttpException error, String msg) {
					// A failed request also ends in loading(), so the splash screen still moves on
					// when the network call fails.
					hideProgressDialog();
					loading();
				}
			});
		}
	}

	private void loading() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// 休眠2000毫秒，2秒
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// Message 1 is the only value the handler acts on.
				handler.sendEmptyMessage(1);
			}
		}).start();
	}

	private void loginSuccess() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back opens the exit-app dialog and returns true, so the default back handling does not
		// close the activity.
		if(keyCode == event.KEYCODE_BACK){
			AlertDialog alertDialog = new AlertDialog(context);
			alertDialog.exitApp();
			flag= true;
		}else{
			 flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	//在聊天服务器注册账号
  	private void zhuce(final String uid,final String pwd){
		// Creates the chat account on a worker thread using the prefixed user id. User name and
		// password are then stored in the chat helper on the UI thread, with firstLogin set to aaa
		// on success or bbb when the error code is -1015. Any other error code is only logged.
		new Thread(new Runnable() {
			public void run() {
				Looper.prepare();
				try {
					// 调用sdk注册方法
					EMChatManager.getInstance().createAccountOnServer("cssttc"+uid, pwd);
					// 保存用户名
					SplashActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							ImApplication.getInstance().setUserName("cssttc"+ uid);
							ImApplication.getInstance().setPassword(pwd);
							helper.setValue("firstLogin", "aaa");
						}
					});
				} catch (final EaseMobException e) {
					SplashActivity.this.runOnUiThread(new Runnable() {
						public void run() {
							int errorCode = e.getErrorCode();
							Log.i("addy", "errorCode=" + errorCode + ", e.getMessage()="	+ e.getMessage());
							if (errorCode == -1015) {
								ImApplication.getInstance().setUserName("cssttc"+ uid);
								ImApplication.getInstance().setPassword(pwd);
								helper.setValue("firstLogin", "bbb");
							}
						}
					});
				}
				Looper.myLooper().quit();
				Looper.loop();
			};
		}).start();
	}

}
