/*
 * Lists the books the user currently has on loan. onCreate sets up the layout and a search button,
 * then calls update. update checks the network and posts to apps/tsg/getBorrowNow with no
 * parameters. The success callback fills the list from TsgHttpUtil.getRecordList; failures show a
 * server-error message.
 */
package com.dk.mp.apps.library.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.dk.mp.apps.library.R;
import com.dk.mp.apps.library.adapter.RecordAdapter;
import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.apps.library.http.TsgHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在借图书
 */
public class LibraryRecordActivity extends MyActivity {
	ListView listview;
	List<BookRecord> list;
	private RecordAdapter recordAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_library_record);
		setTitle("图书馆");
		
		listview=(ListView) findViewById(R.id.listView);
		
		setRightText("搜索", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LibraryRecordActivity.this,LibrarySearchActivity.class);
				startActivity(intent);
			}
		});

		update();
	}

	/**
	 * Can be called again to reload; the adapter is made on the first non-empty result and reused
	 * afterwards.
	 */
	public void update(){
		if(DeviceUtil.checkNet2(this)){
			showProgressDialog();
	    	Map<String,String> map=new HashMap<String, String>();
	      	HttpClientUtil.post("apps/tsg/getBorrowNow", map, new RequestCallBack<String>() {
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					list= TsgHttpUtil.getRecordList(responseInfo);
					// An empty result shows the no-data text and leaves the adapter untouched, so
					// any earlier list stays in it.
					if(list.size()>0){
						if(recordAdapter==null){
							recordAdapter = new RecordAdapter(LibraryRecordActivity.this,list);
							listview.setAdapter(recordAdapter);
						}else{
							recordAdapter.setData(list);
							recordAdapter.notifyDataSetChanged();
						}
					}else{
						setNoDate("暂无再借图书");
					}
					// The progress dialog is hidden in both callbacks; when the network check
					// fails it is never shown.
					hideProgressDialog();
				}
				
				@Override
				public void onFailure(HttpException error, String msg) {
					showMessage(getString(R.string.server_failure));
					hideProgressDialog();
				}
			});
		}else{
			setNoWorkNet();
		}
	}
}
