/*
 * Collects a department name and description, then posts them to the server as a new entry or as
 * an edit of the Depart passed in the intent under "depart". One shared TextWatcher on both fields
 * refreshes the content counter and, through checkData, enables the submit label only while both
 * fields are non-empty. submitContent sends the id, name and content. A 200 code broadcasts
 * RefreshSchIntroEvent with index 2 and closes the screen, and any other code shows the server's
 * message.
 */
package com.dk.mp.apps.schiofo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.schiofo.entity.Depart;
import com.dk.mp.apps.schiofo.event.RefreshSchIntroEvent;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.Result;
import com.dk.mp.core.util.JsonUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增/编辑院系介绍
 *
 */
public class AddCollegeActivity extends MyActivity {
	private final Context context = this;
	/**
	 * Null when adding. When set, its id is sent so the save becomes an edit, and it selects which
	 * of the two success messages is shown.
	 */
	private Depart depart;

	private EditText vContent;
	private TextView vContentNum;
	private TextView vRightText;
	private EditText vTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_college);
		setTitle("院系介绍");

		depart = (Depart) getIntent().getSerializableExtra("depart");

		vContent = (EditText) findViewById(R.id.et_content);
		vTitle = (EditText) findViewById(R.id.et_title);
		vContentNum = (TextView) findViewById(R.id.tv_content_num);

		vRightText = (TextView) findViewById(R.id.right_txt);
		vRightText.setVisibility(View.VISIBLE);
		vRightText.setText("提交");
		// Starts disabled and grey because both fields are empty until the watcher first runs
		// checkData.
		vRightText.setEnabled(false);
		vRightText.setTextColor(getResources().getColor(R.color.slightGray));

		// Caps the name at 20 characters and the content at 5000, the same limit the counter
		// displays.
		vTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		vContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5000)});

		// watcher is a field initialised at construction, so it is already set here even though it
		// is declared below onCreate.
		vTitle.addTextChangedListener(watcher);
		vContent.addTextChangedListener(watcher);
		vRightText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitContent();
			}
		});

		// These setText calls fire the watcher, so an edited entry opens with the counter filled
		// and submit enabled when both stored values are non-empty.
		if (depart != null) {
			vTitle.setText(depart.getName());
			vContent.setText(depart.getContent());
			vTitle.setSelection(vTitle.getText().toString().length());
		}
	}

	/**
	 * Shared by both fields, so whichever one changed, the counter always shows the content
	 * length: 12 characters gives "12/5000".
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			String temp = vContent.getText().toString();
			vContentNum.setText(new StringBuilder().append(temp.length()).append("/5000").toString());
			checkData();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};


	/**
	 * This is the only gate on submitting, and a lone space counts as non-empty.
	 */
	private void checkData() {
		String title = vTitle.getText().toString();
		String content = vContent.getText().toString();

		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
			vRightText.setEnabled(false);
			vRightText.setTextColor(getResources().getColor(R.color.slightGray));
		} else {
			vRightText.setEnabled(true);
			vRightText.setTextColor(getResources().getColor(R.color.white));
		}
	}

	private void submitContent() {
		showProgressDialog();
		HashMap<String, String> map = new HashMap<>();
		// An empty id marks a new entry; otherwise the existing id makes the server treat the save
		// as an edit.
		map.put("id", depart == null?"":depart.getId());
		map.put("xyname", vTitle.getText().toString());
		map.put("xycontent", vContent.getText().toString());

		HttpClientUtil.post("apps/introduRest/saveIntroDepart", map, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				Result result = JsonUtil.toObject(responseInfo.result, Result.class);
				if (result.getCode() == 200) {
					showMessage(depart == null?"新增成功":"编辑成功");
					// Index 2 marks the department section; SchIntroDescActivity in this document
					// reloads only on index 0.
					EventBus.getDefault().post(new RefreshSchIntroEvent(2));
					back();
				} else {
					showMessage(result.getMsg());
				}
			}

			@Override
			public void onFailure(HttpException e, String s) {
				hideProgressDialog();
				// A failed request leaves the screen open with the entered text, so the user can
				// submit again.
				showMessage(getString(R.string.server_failure));
			}
		});
	}
}
