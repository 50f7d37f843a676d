/*
 * Login screen that fills in saved credentials, checks the input and posts the user id and a
 * Base64-encoded password to "login". A response whose jsonp.code is 200 leads to these steps in
 * order: new apps are merged into the user's sort list, the response is stored, a refresh is
 * broadcast, the push tag is set, the credentials are saved, a chat account is registered on a
 * background thread, and the activity finishes. Every other outcome hides the progress dialog and
 * shows an error. Each step reads the uid and psw fields again when it runs.
 */
package com.dk.mp.core.activity.user;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.entity.LoginMsg;
import com.dk.mp.core.push.PushUtil;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.encrypt.Base64Utils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.edittext.SearchEditText;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.ImApplication;
import com.easemob.exceptions.EaseMobException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends MyActivity {

	private TextView showPwsText;
	private Drawable drawable;
	private SearchEditText uid,psw;
	private Button ok;
	private CoreSharedPreferencesHelper helper;
	private LoginMsg loginMsg;
	/**
	 * The activity itself, used inside anonymous callbacks where this means the callback.
	 */
	private Context context = this;
	/**
	 * True while the password is shown in plain text. The showPwsText toggle flips it.
	 */
	private boolean flag = false;
	private Gson gson = new Gson();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_login);
		helper = new CoreSharedPreferencesHelper(this);
		setTitle(R.string.login);
		findView();
	}



	private void findView() {
		uid = (SearchEditText) findViewById(R.id.uid);
		drawable = uid.getRightDrawable();
		psw = (SearchEditText) findViewById(R.id.psw);
		ok = (Button) findViewById(R.id.ok);
		showPwsText = (TextView) findViewById(R.id.showPwsText);
		// Null when nothing has been saved, in which case both fields start empty.
		loginMsg = helper.getLoginMsg();
		if (loginMsg != null) {
			uid.setText(loginMsg.getUid());
			psw.setText(loginMsg.getPsw());
		}

		ok.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(),0);
				// Without a network, no request is made.
				if(!DeviceUtil.checkNet(LoginActivity.this))return;
				String userId = uid.getText().toString().trim();
				String pass = psw.getText().toString().trim();
				// The check uses trimmed text, but login() sends the untrimmed field text, so "
				// bob " passes here and is posted as " bob ".
				if(userId.length()== 0||pass.length()== 0){
					showMessage(R.string.nullInputLabel);
				}else {
					login();
				}
			}
		});

		showPwsText.setOnClickListener(new View.OnClickListener() {

			@Override

			public void onClick(View v) {
				if(flag){
					flag = false;
					// Setting both the text class and the password variation masks the input
					// again. The other branch sets only the visible-password variation.
					psw.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
					showPwsText.setText("显示密码");
				}else { 
					flag = true;
					psw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					showPwsText.setText("隐藏密码");
				}
			}
		});

	}

	//登录
	private void login() {
		showProgressDialog("正在登录中...");
		Map<String, String> ps = new HashMap<String, String>();
		ps.put("userId", uid.getText().toString());
		ps.put("password", Base64Utils.getBase64(psw.getText().toString()));
		HttpClientUtil.post("login", ps, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
						// Missing keys throw JSONException here, which goes to the catch below and
						// shows the generic failure message.
						if(json.getJSONObject("jsonp").getInt("code") == 200){
						// ChangeList saves user_info first, so it is already stored when the
						// refresh broadcast goes out.
						ChangeList(json);
						BroadcastUtil.sendBroadcast(context, "action.refreshApp");
						loginSuccess();
					} else {
						hideProgressDialog();
						showMessage(context.getResources().getString(R.string.login_error));
					}
				} catch (Exception e) {
					e.printStackTrace();
					hideProgressDialog();
					showMessage("登录失败");
				}

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage("登录失败");

			}
		});

	}

	/**
	 * 登录成功
	 */
	private void loginSuccess() {
		PushUtil mPushUtil = new PushUtil(context);
		mPushUtil.setTag();
		helper.setLoginMsg(uid.getText().toString(), psw.getText().toString());
		BroadcastUtil.sendBroadcast(context, "user");
		BroadcastUtil.sendBroadcast(context, "apps");
		// Registration runs on its own thread, so finish() does not wait for it.
		zhuce();
		finish();
	}

	/**
	 * 注册环信
	 */
	private void zhuce(){
		//注册环信
		new Thread(new Runnable() {
			public void run() {
				Looper.prepare();
				try {
					// 调用sdk注册方法
					EMChatManager.getInstance().createAccountOnServer("cssttc"+uid.getText().toString(), psw.getText().toString());
					// After the account is created, the prefixed name and the password are handed
					// to ImApplication and firstLogin is set to "aaa", all on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							// 保存用户名
							ImApplication.getInstance().setUserName("cssttc"+uid.getText().toString());
							ImApplication.getInstance().setPassword(psw.getText().toString());
							//第一次登录后记录
							helper.setValue("firstLogin","aaa");
						}
					});
				} catch (final EaseMobException e) {
					runOnUiThread(new Runnable() {
						public void run() {

							int errorCode = e.getErrorCode();

							Log.i("imreg", "errorCode="+errorCode+", e.getMessage()="+e.getMessage());

							// Only an existing account counts as usable and gets the same
							// credentials, with firstLogin set to "bbb". Any other code stores
							// nothing.
							if(errorCode==-1001){//网络异常
							}else if(errorCode==-1015){//用户已存在
								ImApplication.getInstance().setUserName("cssttc"+uid.getText().toString());
								ImApplication.getInstance().setPassword(psw.getText().toString());
								helper.setValue("firstLogin","bbb");
							}


						}
					});
				}

				// quit() comes before loop(), so loop() returns at once and the thread ends.
				Looper.myLooper().quit();
				Looper.loop();
			}
		}).start();
	}

	/**
	 * 把本地旧列表中没有的新应用加到排序列表开头，并保存用户信息
	 */
	private void ChangeList(JSONObject json)
	{
		try
		{

			// The merge runs only when both the "oldapp" list and this user's list under uid +
			// "sortlist" are non-empty. Otherwise only user_info is saved.
			String oldString = helper.getValue("oldapp");
			String sortstring = helper.getValue(uid.getText().toString() + "sortlist");
			if(oldString != null && !oldString.equals("") && sortstring != null && !sortstring.equals(""))
			{
				JSONArray array = json.getJSONObject("jsonp").getJSONObject("data").getJSONArray("apps");
				List<App> list = gson.fromJson(oldString, new TypeToken< ArrayList<App> >() {}.getType());
				List<App> newlist = gson.fromJson(array.toString(), new TypeToken< ArrayList<App> >() {}.getType());
				List<App> sortlist = gson.fromJson(sortstring, new TypeToken< ArrayList<App> >() {}.getType());
				// An app is new when no app in oldapp has an equal action. For example, with old
				// [A,B] and response [A,B,C,D], C is inserted at index 0 and then D, giving
				// [D,C,...] in reverse order.
				for(App app : newlist)
				{
					boolean flag = true;
					for (App app2 : list)
					{
						if(app.getAction().equals(app2.getAction()))
						{
							flag = false;
							break;
						}
					}
					if(flag)
					{
						sortlist.add(0, app);
					}
				}

				helper.setValue("user_info",json.toString());
				helper.setValue(uid.getText().toString() + "sortlist", gson.toJson(sortlist));
			}
			else
			{
				helper.setValue("user_info",json.toString());
			}
		}
		catch (JSONException e)
		{
			// On a JSONException nothing is saved here, and the caller still goes on with the
			// success steps.
			e.printStackTrace();
		}
	}

}
