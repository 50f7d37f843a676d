/*
 * Shows the user's borrowing history page by page in an XListView. onRefresh resets pageNo to 1
 * and onLoadMore raises it; both go through update, which posts pageNo to apps/tsg/getHistory. The
 * page parsed by TsgHttpUtil is then merged into list. pageNo is shared by both paths and is
 * stepped back when a later page comes back empty or fails, so the next load-more asks for that
 * page again.
 */
package com.dk.mp.apps.library.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dk.mp.apps.library.R;
import com.dk.mp.apps.library.adapter.RecordAdapter;
import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.apps.library.http.TsgHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.entity.PageMsg;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.core.view.listview.XListView;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 借阅记录
 */
@SuppressLint("HandlerLeak")
public class LibraryRecordHistoryActivity extends MyActivity implements XListView.IXListViewListener{
	private XListView listView;
	private List<BookRecord> list = new ArrayList<BookRecord>();
	private	RecordAdapter recordAdapter;
	/**
	 * Pages are numbered from 1; page 1 replaces the list and higher pages append to it.
	 */
	private int pageNo=1;
	private PageMsg page;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.core_tab_xlistview);
		
		listView=(XListView) findViewById(R.id.listView);
		
		// Loading more is enabled, but the footer stays hidden until a result brings the list to
		// at least 20 records.
		listView.setPullLoadEnable(true);
		listView.hideFooter();
		listView.setXListViewListener(this);
		
		onRefresh();
	}
	
	public void update(){
    	showProgressDialog();
    	Map<String,String> map=new HashMap<String, String>();
		map.put("pageNo", pageNo+"");
		
      	HttpClientUtil.post("apps/tsg/getHistory", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				page= TsgHttpUtil.getRecordHistoryList(responseInfo);
				List<BookRecord> temp=page.getList();
				if(temp.size()>0){
					// For example, after pages 1 and 2 the list holds both; a refresh sets pageNo
					// to 1 and the list is replaced by the new first page.
					if(pageNo>1){
						list.addAll(temp);
					}else {
						list=temp;
					}
					
					if(recordAdapter==null){
						recordAdapter = new RecordAdapter(LibraryRecordHistoryActivity.this,list);
						listView.setAdapter(recordAdapter);
					}else{
						recordAdapter.setData(list);
						recordAdapter.notifyDataSetChanged();
					}
					
					// The footer rule uses the size of the whole merged list, not just this page:
					// with 20 or more records in total the footer is shown.
					if(list.size()<20){
						listView.hideFooter();
					}else{
						listView.showFooter();
					}
				}else{
					// An empty later page, say page 3, steps pageNo back to 2, so the next
					// load-more asks for page 3 again.
					if(pageNo>1){
						pageNo--;
						showMessage("没有更多了");
					}else {
						setNoDate("暂无借阅记录");
					}
				}
				// Both stop calls run whichever gesture started the request, since update does not
				// know whether it came from refresh or load-more.
				listView.stopLoadMore();
				listView.stopRefresh();
				hideProgressDialog();
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// The page that failed is asked again by the next load-more.
				if(pageNo>1){
					pageNo--;
				}
				showMessage(getString(R.string.server_failure));
				hideProgressDialog();
				listView.stopLoadMore();
				listView.stopRefresh();
			}
		});
    }

	@Override
	public void onRefresh() {
		pageNo=1;
		if(DeviceUtil.checkNet2(this)){
			update();
		}else{
			setNoWorkNet();
			listView.stopRefresh();
		}
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before the request, so update asks for the next page; with no
		// network nothing is asked and the page stays.
		if(DeviceUtil.checkNet(this)){
			pageNo++;
			update();
		}else{
			listView.stopLoadMore();
		}
	}

	@Override
	public void stopLoad() {
		
	}

	@Override
	public void getList() {
		
	}
}
