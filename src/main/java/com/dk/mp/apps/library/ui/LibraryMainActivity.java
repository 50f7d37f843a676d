/*
 * Shows the library screen as two tabs, current loans and loan history, each hosted by its own
 * activity through MyTabActivity, with a search button in the title bar that opens the search
 * screen.
 */
package com.dk.mp.apps.library.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dk.mp.apps.library.R;
import com.dk.mp.core.view.tab.MyTabActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * tab选择界面
 */
@SuppressLint("HandlerLeak")
public class LibraryMainActivity extends MyTabActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("图书馆",true);

		// names and intents are parallel lists: the label at each index belongs to the intent at
		// the same index, so they must be added in pairs.
		List<String> names=new ArrayList<String>();
		List<Intent> intents=new ArrayList<Intent>();

		Intent intent=new Intent(this, LibraryRecordActivity.class);
		intents.add(intent);
		names.add("在借图书");

		Intent intent2=new Intent(this, LibraryRecordHistoryActivity.class);
		intents.add(intent2);
		names.add("借阅记录");

		setTabs(names, intents);
		setRightText("搜索", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LibraryMainActivity.this,LibrarySearchActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * 方法: 设置右侧文字按钮
	 */
	@Override
	public void setRightText(String  text,View.OnClickListener click){
		// If the layout has no right_txt view, findViewById gives null, the call throws and the
		// exception is dropped, so the screen simply shows no button.
		try{
			TextView right_txt= (TextView) this.findViewById(R.id.right_txt);
			right_txt.setText(text);
			right_txt.setVisibility(View.VISIBLE);
			right_txt.setOnClickListener(click);
		}catch (Exception e){
		}
	}
}
