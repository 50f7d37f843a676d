/*
 * Builds one "key：value" line for each intent extra, in the order keySet gives, and shows the
 * joined text in the content view.
 */
package com.dk.mp.apps.askforleave.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 请假消息详情：显示消息带来的各项（名称：值）
 */
public class LeaveDetailActivity extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_message_detail);
		setTitle("请假详情");
		StringBuilder text = new StringBuilder();
		Bundle extras = getIntent().getExtras();
		// With no extras the text stays empty. The final trim() drops the last newline.
		if (extras != null) {
			for (String key : extras.keySet()) {
				text.append(key).append("：").append(extras.getString(key)).append("\n");
			}
		}
		((TextView) findViewById(R.id.content)).setText(text.toString().trim());
	}
}
