/*
 * Loads the school description from the server, lets the user edit it in a box capped at 5000
 * characters with a live "n/5000" counter, and posts it back. The submit label is only added after
 * a successful load, so an unloaded box cannot be sent. Without a network, or when the load fails
 * or parses to null, the screen switches to its no-network state. A successful save posts
 * RefreshSchIntroEvent with index 0, which SchIntroDescActivity uses to reload, then closes the
 * screen.
 */
package com.dk.mp.apps.schiofo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.schiofo.entity.Introduction;
import com.dk.mp.apps.schiofo.event.RefreshSchIntroEvent;
import com.dk.mp.apps.schiofo.http.IntroHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.Result;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.JsonUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑学校简介
 *
 */
public class EditDescActivity extends MyActivity {
	private final Context context = this;
	/**
	 * Filled by init from the server response and read only for its content.
	 */
	private Introduction introduction;

	private EditText vContent;
	private TextView vContentNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_desc);
		setTitle("学校简介");

		vContent = (EditText) findViewById(R.id.et_content);
		vContentNum = (TextView) findViewById(R.id.tv_content_num);

		vContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});
		// Only the counter is updated here; there is no empty-text check as on the department
		// screen, so an empty description can be submitted.
		vContent.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				String temp = vContent.getText().toString();
				vContentNum.setText(new StringBuilder().append(temp.length()).append("/5000").toString());
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		// Offline, init is skipped, so the submit label is never added.
		if (DeviceUtil.checkNet2(context))
			init();
		else
			setNoWorkNet();
	}

	private void init() {
		showProgressDialog();
		HttpClientUtil.post("apps/introduRest/index", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				hideProgressDialog();
				introduction = IntroHttpUtil.initSchoolInfo(response, context);
				// A body that is not JSON gives null: it is a failed load.
				if (introduction == null) {
					// Reuses the failure branch with null arguments, which it does not read, so a
					// bad body gets the same message and no-network state as a request error.
					onFailure(null, null);
					return;
				}
				vContent.setText(introduction.getContent());
				// Places the cursor after the loaded text.
				vContent.setSelection(vContent.getText().toString().length());

				setRightText("提交", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						submitContent();
					}
				});
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(getString(R.string.server_failure));
				setNoWorkNet();
			}
		});
	}

	private void submitContent() {
		showProgressDialog();
		HashMap<String, String> map = new HashMap<>();
		// The body carries only the content and no id.
		map.put("content", vContent.getText().toString());

		HttpClientUtil.post("apps/introduRest/saveIntroduction", map, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				Result result = JsonUtil.toObject(responseInfo.result, Result.class);
				if (result.getCode() == 200) {
					showMessage("编辑成功");
					// Index 0 is the value SchIntroDescActivity listens for to refetch the
					// description.
					EventBus.getDefault().post(new RefreshSchIntroEvent(0));
					back();
				} else {
					showMessage(result.getMsg());
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				hideProgressDialog();
				// Unlike a load failure, the screen stays editable so the user can retry.
				showMessage(getString(R.string.server_failure));
			}
		});
	}
}
