/*
 * Decodes the bulletin passed as JSON in the "item" extra with Gson, then shows its type as the
 * screen title and its title, time and content in the three text views.
 */
package com.dk.mp.apps.bulletin;

import android.os.Bundle;
import android.widget.TextView;

import com.dk.mp.apps.bulletin.entity.MessesEntity;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.framework.R;
import com.google.gson.Gson;

/**
 * 电子公告详情：extra "item" 为公告的JSON
 */
public class BulletinInfoActivity extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_bulletin_info);
		// Callers must set "item", because Gson gives null for a null string.
		MessesEntity item = new Gson().fromJson(getIntent().getStringExtra("item"), MessesEntity.class);
		setTitle(item.getType());
		((TextView) findViewById(R.id.infotitle)).setText(item.getTitle());
		((TextView) findViewById(R.id.infotime)).setText(item.getTime());
		((TextView) findViewById(R.id.infocontent)).setText(item.getContent());
	}
}
