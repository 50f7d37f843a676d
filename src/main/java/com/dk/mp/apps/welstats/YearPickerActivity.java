/*
 * The caller starts this screen for a result, passing the names as the String array extra "years",
 * and reads the chosen position from the int extra "index". Pressing BACK without a tap ends it
 * with RESULT_CANCELED and no index.
 */
package com.dk.mp.apps.welstats;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dk.mp.framework.R;

/**
 * Lists the batch names of extra "years"; the tapped position goes back as "index" with RESULT_OK.
 */
public class YearPickerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pick_date_welcome);
		ListView years = (ListView) findViewById(R.id.listview);
		years.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getIntent().getStringArrayExtra("years")));
		years.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is an index into the caller's array, so the caller maps it back
				// through its own list in the same order.
				setResult(RESULT_OK, new Intent().putExtra("index", position));
				finish();
			}
		});
	}
}
