/*
 * Reads the Malfunction passed in the malfunction extra and shows its fields as labelled lines in
 * one text view.
 */
package com.dk.mp.apps.troublshooting.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.apps.troublshooting.entity.Malfunction;
import com.dk.mp.core.R;
import com.dk.mp.core.activity.MyActivity;

/**
 * 报修消息详情：显示收到的报修单
 */
public class MyTroublshootingProcessActivity extends MyActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mp_message_detail);
		setTitle("报修详情");
		// Needs an extras bundle holding the malfunction key; without it this line or the next
		// throws.
		Malfunction m = (Malfunction) getIntent().getExtras().getSerializable("malfunction");
		((TextView) findViewById(R.id.content)).setText("报修人：" + m.getName() + "\n状态：" + m.getStatusname()
				+ "\n地点：" + m.getAddress() + "\n设备：" + m.getDevice() + "\n问题描述：" + m.getDes());
	}
}
