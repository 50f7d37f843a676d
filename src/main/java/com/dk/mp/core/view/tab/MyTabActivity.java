package com.dk.mp.core.view.tab;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.dk.mp.core.R;

import java.util.List;

/**
 * Tab page base: the title bar over a tab host whose tabs show activities. Tab i has the tag
 * String.valueOf(i).
 */
public class MyTabActivity extends TabActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_tab);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	public void setTitle(String title) {
		((TextView) findViewById(R.id.title)).setText(title);
	}

	/**
	 * @param back whether the back button shows
	 */
	public void setTitle(String title, boolean back) {
		setTitle(title);
		findViewById(R.id.back).setVisibility(back ? View.VISIBLE : View.GONE);
	}

	/**
	 * names and intents are paired by index: tab i is labelled names[i] and shows intents[i].
	 */
	public void setTabs(List<String> names, List<Intent> intents) {
		TabHost tabHost = getTabHost();
		for (int i = 0; i < names.size(); i++) {
			tabHost.addTab(tabHost.newTabSpec(String.valueOf(i)).setIndicator(names.get(i)).setContent(intents.get(i)));
		}
	}

	public void setRightText(String text, View.OnClickListener click) {
		TextView rightTxt = (TextView) findViewById(R.id.right_txt);
		rightTxt.setText(text);
		rightTxt.setVisibility(View.VISIBLE);
		rightTxt.setOnClickListener(click);
	}
}
