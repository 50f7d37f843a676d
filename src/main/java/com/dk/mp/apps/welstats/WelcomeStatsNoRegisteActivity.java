/*
 * Shows students who have not registered, grouped by college or by profession, as a bar chart plus
 * a table. A popup opened from the right title button switches between the two groupings. Each
 * grouping has its own chart, ListView, container and cached list: grouping 0 uses chart1, table1
 * and list2, and grouping 1 uses chart2, table2 and list3. getList(index) fetches a grouping on a
 * background thread only while its list is still null. The callback stores the parsed list and
 * sends message 1 or 2 to handler, which draws that chart and table and shows the matching
 * container. Tapping a data row opens WelcomeStatsNoRegisteDetailsActivity with the row id and
 * grouping type.
 */
package com.dk.mp.apps.welstats;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WelcomeStatsNoRegisteActivity extends MyActivity {
	
    ListView table1;
    ListView table2;
    String pc;
    LinearLayout chart1View;
    LinearLayout chart2View;
    BarChart chart1;
    BarChart chart2;
    private ImageButton right;
 
	private List<MyData>list2;
	private List<MyData>list3;
	/**
	 * Runs on the main looper. Message 1 fills the college views from list2 and message 2 the
	 * profession views from list3. Any other value only hides the progress dialog.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			Resources res =getResources();
			String[] columnNames;
			switch(msg.what){
			case 1:
				columnNames=new String[]{res.getString(R.string.welstats_yuanxi),res.getString(R.string.welstats_yingdao),res.getString(R.string.welstats_weidao),res.getString(R.string.welstats_weibaodaolv)};
				setData(chart1,list2, table1,columnNames);
				chart1View.setVisibility(View.VISIBLE);
				chart2View.setVisibility(View.GONE);
				break ;	
			case 2:
				columnNames=new String[]{res.getString(R.string.welstats_zhuanye),res.getString(R.string.welstats_yingdao),res.getString(R.string.welstats_weidao),res.getString(R.string.welstats_weibaodaolv)};
				setData(chart2,list3, table2,columnNames);
				chart1View.setVisibility(View.GONE);
				chart2View.setVisibility(View.VISIBLE);
				break ;
			}
			hideProgressDialog();
		}
		
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_noregiste);
		setTitle("未到新生统计");
		setRightText("分类", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The popup is shown only when it is not already visible, so repeated taps do not
				// stack it.
				if (!popupWindow.isShowing()) {
					popupWindow.showAsDropDown(v, 0, 0);
				}
				
			}
		});
		pc = getIntent().getStringExtra("pc");
		findView();
		initControls();
		get2dBar();
	}
	/**
	 * The screen opens on the college grouping (index 0).
	 */
	public void get2dBar(){getList(0);}
	

	private void findView(){
		table1 = (ListView) findViewById(R.id.table1);
		table2 = (ListView) findViewById(R.id.table2);
		table1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,
		            int position, long id) {
		    	// row 0 is the header
		    	if(position==0)return;		    		 
		    		    Intent intent=new Intent(WelcomeStatsNoRegisteActivity.this,WelcomeStatsNoRegisteDetailsActivity.class);
		    		    intent.putExtra("pc", pc);
		    		    intent.putExtra("type", "college");
		    		    // setData inserted the header into list2 itself, so the ListView position
		    		    // maps straight onto list2 and get(position) returns the tapped data row.
		    		    intent.putExtra("id", list2.get(position).getId());
		    		    startActivity(intent);
		    	  		
		    }
		});
		table2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,
		            int position, long id) {
		    	if(position==0)return;
		    	  Intent intent=new Intent(WelcomeStatsNoRegisteActivity.this,WelcomeStatsNoRegisteDetailsActivity.class);
		    	    intent.putExtra("pc", pc);
		    	    intent.putExtra("type", "profession");
		    	    // Same mapping as above, over list3 for the profession table.
		    	    intent.putExtra("id", list3.get(position).getId());
		    	    startActivity(intent);   	 
		    }
		});
		chart1 = (BarChart) findViewById(R.id.chart1);
		chart2 = (BarChart) findViewById(R.id.chart2);
		chart1View =(LinearLayout) findViewById(R.id.chart1View);
		chart2View=(LinearLayout) findViewById(R.id.chart2View);
		
		// Touch is disabled and grid lines are hidden, so the chart is display only. chart2 gets
		// identical settings below.
		chart1.setTouchEnabled(false);
		chart1.setDescription("");
		chart1.setDrawGridBackground(false);
		chart1.setDrawHorizontalGrid(false);
		chart1.setDrawVerticalGrid(false);

		XLabels xl = chart1.getXLabels();
		xl.setCenterXLabelText(true);
		xl.setPosition(XLabels.XLabelPosition.BOTTOM);
		YLabels yl = chart1.getYLabels();
		// Five Y labels sit on the left, and X labels are centred under each bar at the bottom.
		yl.setLabelCount(5);
		yl.setPosition(YLabels.YLabelPosition.LEFT);
		
		chart1.animateY(700);
		
		chart2.setTouchEnabled(false);
		chart2.setDescription("");
		chart2.setDrawGridBackground(false);
		chart2.setDrawHorizontalGrid(false);
		chart2.setDrawVerticalGrid(false);

		XLabels xl2 = chart2.getXLabels();
		xl2.setCenterXLabelText(true);
		xl2.setPosition(XLabels.XLabelPosition.BOTTOM);
		YLabels yl2 = chart2.getYLabels();
		yl2.setLabelCount(5);
		yl2.setPosition(YLabels.YLabelPosition.LEFT);
		
		chart2.animateY(700);
	
	}
	/**
	 * Popup position 0 selects colleges and 1 selects professions, matching the entry order in
	 * getData. Visibility switches at once. getList(position) fetches only when that grouping is
	 * not cached; when it is cached, the views already hold its data.
	 */
	private AdapterView.OnItemClickListener onitemclick = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			popupWindow.dismiss();
			if(position==0){
				chart1View.setVisibility(View.VISIBLE);
				chart2View.setVisibility(View.GONE);
			}else{
				chart1View.setVisibility(View.GONE);
				chart2View.setVisibility(View.VISIBLE);			}
			
			getList(position);
		}
	};
	private void initControls() {
		// The two-argument initControls comes from the superclass. getData supplies the popup
		// entries.
		initControls(getData(), onitemclick);
	}
	
	public void getList(final int index){
		// Trace: index 0 with list2 null leaves isGetData true and starts
		// getNoRegisteList("college", pc, 1). Index 1 with list3 already loaded sets it false, so
		// no dialog appears and no request is made.
		boolean isGetData = true;
		if (index == 0) {
			if (list2 != null) {
				isGetData = false;
			} else {
				isGetData = true;
			}
		} else if (index == 1) {
			if (list3 != null) {
				isGetData = false;
			} else {
				isGetData = true;
			}
		}
		if (isGetData) {
			showProgressDialog();
		new Thread(
				new Runnable(){
					public void run(){
						// The index is shifted here: grouping 0 passes 1 and grouping 1 passes 2.
						// The callback uses that value both to pick the target list and as the
						// handler message code.
						if(index==0){
							
							getNoRegisteList("college",pc,1);
						}else if(index==1){
							
							getNoRegisteList("profession",pc,2);
						}
								
					}
				}
					
				).start();
		}
	}
	
	/**
	 * The loop runs before the header is inserted, so the header never becomes a bar. Each
	 * getChar_radio is parsed as a float bar height, and a non-numeric value throws
	 * NumberFormatException.
	 */
	private void setData(BarChart chart,List<MyData>list, ListView li, String[] columnNames) {
		// One bar a row: its not-registered share, under its name.
		ArrayList<String> xVals = new ArrayList<String>();
		ArrayList<BarEntry> yVals = new ArrayList<BarEntry>();
		for (int i = 0; i < list.size(); i++) {
			xVals.add(list.get(i).getChar_name());
			yVals.add(new BarEntry(Float.parseFloat(list.get(i).getChar_radio()), i));
		}
		ArrayList<BarDataSet> sets = new ArrayList<BarDataSet>();
		// The fourth column name doubles as the dataset label.
		sets.add(new BarDataSet(yVals, columnNames[3]));
		chart.setData(new BarData(xVals, sets));
		chart.invalidate();
		MyData temp = new MyData();
		temp.setItem1(columnNames[0]);
		temp.setItem2(columnNames[1]);
		temp.setItem3(columnNames[2]);
		temp.setItem4(columnNames[3]);
		// Inserting into the passed list changes list2 or list3 itself. That is what lets the
		// click listeners index them by row position.
		list.add(0, temp);
		li.setAdapter(new DataAdapter(this, list));
	}
	

	/**
	 * The order of these entries fixes the popup positions that onitemclick maps to groupings.
	 */
	private List<Map<String, String>> getData() {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		Map<String, String> map = new HashMap<String, String>();
		map.put("text", getResources().getString(R.string.welstats_yuanxi));
		data.add(map);
		map = new HashMap<String, String>();
		map.put("text", getResources().getString(R.string.welstats_zhuanye));
		data.add(map);
		return data;
	}
	/**
	 * index routes the result: 1 stores it in list2 and sends message 1, and any other value
	 * stores it in list3 and sends message 2. On failure only the dialog is hidden and the list
	 * stays null, so selecting that grouping again retries.
	 */
	public void getNoRegisteList(String mType,String mPc,final int index){
		Map<String,String> map = new HashMap<String,String>();
		map.put("type", mType);
		map.put("pc", mPc);
		HttpClientUtil.post("apps/welStatsRest/statsByNoRegiste", map,new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				WelcomeStatsManager newsManager = new WelcomeStatsManager();
				
				if(index==1){
					list2 = newsManager.getNoRegisteList(responseInfo);
					handler.sendEmptyMessage(1);
				}else{
					list3 = newsManager.getNoRegisteList(responseInfo);
					handler.sendEmptyMessage(2);
				}		
			}
			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
			}
		});
	}
	
}
