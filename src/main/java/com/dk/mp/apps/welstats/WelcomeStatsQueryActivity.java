/*
 * Shows statistics for each registration step as a table for the "pc" extra. onCreate binds the
 * ListView and calls get2dBar, which builds no chart: it shows a progress dialog and starts a
 * thread that posts "pc" to the statsByFlow endpoint. On success the parsed list is stored and an
 * empty message is sent to handler. The handler builds the table and hides the dialog. On failure
 * only the dialog is hidden.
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
import com.dk.mp.apps.welstats.manager.JsonUtil;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.TimeUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({"SetJavaScriptEnabled", "HandlerLeak"})
public class WelcomeStatsQueryActivity extends MyActivity {
	
	ListView table;
	RelativeLayout item;
	String pc;
	List<MyData> list;
	
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			
			// The table is filled only when the list has rows and JsonUtil.getContactsByQuery
			// returns non-empty content for them. Otherwise the view stays empty, but the dialog
			// is still hidden. The title argument is the current year, then "年 ", then the
			// schoolName resource. The returned content serves only as this check and is not
			// displayed.
			if(list.size()>0){
			String content = JsonUtil.getContactsByQuery(list,TimeUtils.getNowyear()+"年 "+getResources().getString(R.string.schoolName));
			if(StringUtils.isNotEmpty(content)){
				Resources res =getResources();
			
				MyData temp = new MyData();
				temp.setItem1(res.getString(R.string.welstats_huanjie));
				temp.setItem2(res.getString(R.string.welstats_yingbanli));
				temp.setItem3(res.getString(R.string.welstats_yibanli));
				temp.setItem4(res.getString(R.string.welstats_banlilv));
				// The header is added only after both checks pass, so it never appears alone over
				// an empty list.
				list.add(0,temp);
				table.setAdapter(new DataAdapter(WelcomeStatsQueryActivity.this,list));
			}
			}
			hideProgressDialog();
			
			
		}
		
	};
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_hj);
		pc = getIntent().getStringExtra("pc");
		setTitle("报到环节统计");	
		findView();
		get2dBar();
	}
	
	private void findView(){
		table = (ListView) findViewById(R.id.table1);
	
	}
	
	public void get2dBar(){
		showProgressDialog();
		new Thread(
				new Runnable(){
					public void run(){						
							getFlow();																
					}
				}					
				).start();	
	}
	
	public void getFlow() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("pc", pc);
		HttpClientUtil.post("apps/welStatsRest/statsByFlow", map,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						WelcomeStatsManager newsManager = new WelcomeStatsManager();
						list = newsManager.getFlow(responseInfo);
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
					}
				});
	}

}
