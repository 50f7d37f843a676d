/*
 * Builds a two-tab screen whose tabs both host KyjfListActivity, with type extra 1 for the first
 * tab and 2 for the second.
 */
package com.dk.mp.apps.ky.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dk.mp.core.view.tab.MyTabActivity;

import java.util.ArrayList;
import java.util.List;

public class KyxmActivity extends MyTabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("项目查询");
		List<String> name = new ArrayList<>();
		List<Intent> intent = new ArrayList<>();
		//纵向课题
		Intent zxkt = new Intent(this, KyjfListActivity.class).putExtra("type", 1);
		intent.add(zxkt);
		name.add("纵向");
		//横向课题
		Intent hxkt = new Intent(this, KyjfListActivity.class).putExtra("type", 2);
		intent.add(hxkt);
		name.add("横向");
		
		// Labels and intents were added in the same order, so index i of each list describes the
		// same tab.
		setTabs(name, intent);
	}
}
