/*
 * Lists the individual unregistered students for one college or profession, chosen by the "type"
 * and "id" extras together with "pc". onCreate starts the request in getList, then findView binds
 * table1 and creates a NoPersonAdapter over list2 and type. The success callback appends the
 * parsed rows to list2 and messages handler. The handler puts a header row at index 0, attaches
 * the adapter and hides the progress dialog. On failure only the dialog is hidden.
 */
package com.dk.mp.apps.welstats;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.dk.mp.apps.welstats.adapter.NoPersonAdapter;
import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeStatsNoRegisteDetailsActivity extends MyActivity {
	
    ListView table1;
    
    String pc;
    String type;
    String id;
    private NoPersonAdapter adapter;
 
	private List<QueryPerson>list2=new ArrayList<QueryPerson>();
	/**
	 * msg.what is not checked, so the -1 sent for a null result also adds the header and shows a
	 * table holding only that row.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {		
			QueryPerson temp = new QueryPerson();
			temp.setCitydm("生源地");
			temp.setDepartment("学院");
			temp.setSpecialty("专业");
			temp.setName("姓名");
			list2.add(0, temp);
			table1.setAdapter(adapter);		
			hideProgressDialog();
		}
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_noregiste_details);
		setTitle("未到新生查询");
		pc = getIntent().getStringExtra("pc");
		type = getIntent().getStringExtra("type");	
		id = getIntent().getStringExtra("id");
		getList();
		findView();
	}
	

	private void findView(){
		table1 = (ListView) findViewById(R.id.table1);
		// The adapter receives the same type that is sent as the request "type", which the caller
		// sets to "college" or "profession".
		adapter = new NoPersonAdapter(this, list2,  type);
	}
	
	public void getList(){
		showProgressDialog();
		new Thread(
				new Runnable(){
					public void run(){							
							getNoRegisteDetailsList();	
							
					}
				}
					
				).start();
		
	}
	
	public void getNoRegisteDetailsList(){
		Map<String,String> map = new HashMap<String,String>();
		map.put("type", type);
		map.put("pc", pc);
		map.put("id", id);
		HttpClientUtil.post("apps/welStatsRest/getNoRegByDepartmentorSpecialty", map,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				List<QueryPerson> listReg = new ArrayList<QueryPerson>();
				WelcomeStatsManager newsManager = new WelcomeStatsManager();
				listReg = newsManager.getNoRegisteDetailsList(responseInfo);
				// A null parse result leaves list2 unchanged. Non-null rows are appended after
				// anything already in it.
				if(listReg!=null){
					list2.addAll(listReg);
					handler.sendEmptyMessage(1);
				}else
					handler.sendEmptyMessage(-1);
	
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
	
}
