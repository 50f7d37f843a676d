/*
 * Shows per-college registration statistics as a table for the "pc" intent extra. onCreate binds
 * the ListView, then getList shows a progress dialog and starts a thread that posts "pc" to the
 * statsByColleges endpoint. On success the parsed rows are stored in list and an empty message is
 * sent to handler. The handler hides the dialog, puts a header row built from string resources at
 * index 0 and binds a DataAdapter. On failure only the dialog is hidden, so the table stays empty.
 */
package com.dk.mp.apps.welstats;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("HandlerLeak")
public class WelcomeStatsCollegeActivity extends MyActivity {
	
	ListView table;
	RelativeLayout item;
	String pc;
	List<MyData> list;
	
	/**
	 * Built with the no-argument constructor on the main thread, so handleMessage runs on the main
	 * looper and may touch views. msg.what is never checked.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			Resources res =getResources();
			String[] columnNames = {res.getString(R.string.welstats_yuanxi),res.getString(R.string.welstats_yingdao),res.getString(R.string.welstats_shidao),res.getString(R.string.welstats_baodaolv)};
			
			// header row shown at the top of the table
			MyData temp = new MyData();
			temp.setItem1(columnNames[0]);
			temp.setItem2(columnNames[1]);
			temp.setItem3(columnNames[2]);
			temp.setItem4(columnNames[3]);
			// The header goes into the same list the adapter shows, so data rows start at position
			// 1.
			list.add(0,temp);
			
			table.setAdapter(new DataAdapter(WelcomeStatsCollegeActivity.this,list));
			
		}
		
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_college);
		// The "pc" extra is sent unchanged as the only request parameter.
		pc = getIntent().getStringExtra("pc");
		setTitle("各学院迎新统计");
		findView();
		getList();
	}
	
	
	
	private void findView(){
		table = (ListView) findViewById(R.id.table1);
	
	}
	
	public void getList(){
		showProgressDialog();
		new Thread(
				new Runnable(){
					public void run(){
						statsByColleges();
					}
				}
				
				).start();
	}
	
	public void statsByColleges() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pc", pc);

		HttpClientUtil.post("apps/welStatsRest/statsByColleges", map,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						WelcomeStatsManager welcome = new WelcomeStatsManager();
						list = welcome.statsByColleges(responseInfo);
						handler.sendEmptyMessage(1);
						
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});

	}
	
}
