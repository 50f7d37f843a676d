/*
 * Shows leave statistics for one batch and one department: three bars (total, left, not left)
 * summed over all returned rows, plus a list of the per-row figures. onCreate reads the ids from
 * the intent, and getList starts a background thread that runs one or more chained HTTP posts.
 * When an id is missing, getBatchs and then getDepart each take the first item returned before the
 * stats request is made. The stats callback stores the rows in list and signals handler, which
 * builds the chart and the list adapter on the main thread.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.DataAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.example.mp_leaveschstas.R;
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

@SuppressLint({ "HandlerLeak", "HandlerLeak" })
public class ProfessionalActivity extends MyActivity {

	private ListView mCatRankListView;
	private BarChart mChart;
	// Sums over every row of list, built up by setData and drawn as the three bars.
	private int totalCount=0;
	private int leaveCount=0;
	private int noLeaveCount=0;
	private TextView titles;
	private RelativeLayout title_bar;
	private String txt;
	private TextView pctxt;
	// Batch id: from the "pcid" extra, or taken from the first batch returned by getBatchs.
	private String pcid;
	private List<Listbatchs>lists;
	// Department id: from the "dipartid" extra, or replaced by the first department returned by
	// getDepart.
	private String departid;
	private List<ListDepart>listd;
	// Rows from the stats request; written in its callback and read by the handler for both the
	// chart and the list.
	public List<LeaveMessage>list;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt=(TextView)findViewById(R.id.pctxt);
		pctxt.setText("本批次专业离校人数统计");
		title_bar=(RelativeLayout)findViewById(R.id.title_bar);
		txt=getIntent().getStringExtra("name");
		// The "name" extra is both the title text and the switch that shows the title bar.
		if(txt!=null){
			title_bar.setVisibility(View.VISIBLE);
		}
		titles=(TextView)findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);
		pcid=getIntent().getStringExtra("pcid");
		departid=getIntent().getStringExtra("dipartid");
		initUI();
		getList();
		// mChart is looked up after the fetch has started; it is first used in findView, which
		// runs only from a handler message on the main thread, so after onCreate has returned.
		mChart=(BarChart)findViewById(R.id.chart1);
	}
	
	// Created on the main thread during construction, so handleMessage runs there; the stats
	// callback posts here so the views are touched on that thread.
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			hideProgressDialog();
			findView();
			mCatRankListView.setAdapter(new DataAdapter(ProfessionalActivity.this,list));
		}
	};

	private void findView() {
		mChart.setTouchEnabled(false);
		mChart.setDescription("");
		mChart.setDrawGridBackground(false);
		mChart.setDrawHorizontalGrid(false);
		mChart.setDrawVerticalGrid(false);
		XLabels xl=mChart.getXLabels();
		xl.setCenterXLabelText(true);
		xl.setPosition(XLabels.XLabelPosition.BOTTOM);
		YLabels yl=mChart.getYLabels();
		yl.setLabelCount(5);
		yl.setPosition(YLabels.YLabelPosition.LEFT);
		setData(list);
		mChart.animateY(700);
		}
	
	// Rows (total 10, left 6, not left 4) and (20, 15, 5) give bars of 30, 21 and 9 at x positions
	// 0, 1 and 2.
	private void setData(List<LeaveMessage>list){
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("总离校人数");
		xVals.add("已离校人数");
		xVals.add("未离校人数");
		for(int i=0;i<list.size();i++){
			totalCount=list.get(i).getTotal()+totalCount;
			leaveCount=list.get(i).getLeave()+leaveCount;
			noLeaveCount=list.get(i).getNoLeave()+noLeaveCount;
		}
		ArrayList<BarEntry>yVals1=new ArrayList<BarEntry>();
		// With no rows no bars are added, and the chart keeps only its three labels.
		if(list.size()>0){
			yVals1.add(new BarEntry(totalCount, 0));
			yVals1.add(new BarEntry(leaveCount, 1));
			yVals1.add(new BarEntry(noLeaveCount, 2));
		}
		// One color per bar, in the same order as xVals.
		int[] mColors = { Color.rgb(125, 165, 215),Color.rgb(243, 184, 0),Color.rgb(19, 181, 177)};
		BarDataSet set1 = new BarDataSet(yVals1, "");
		set1.setBarSpacePercent(35f);
		set1.setColors(mColors);
		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);
		BarData data = new BarData(xVals, dataSets);
		mChart.setData(data);
	}
	
	
	public void getList() {
		// Without a network nothing is requested and no progress dialog is shown.
		if (DeviceUtil.checkNet(ProfessionalActivity.this)) {
			showProgressDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Both ids from the intent go straight to stats; otherwise getBatchs and then
					// getDepart fill in the ids first.
					if(StringUtils.isNotEmpty(pcid)&&StringUtils.isNotEmpty(departid)){
						getStatsLists("pecialty",pcid,departid);
					}else{
						getBatchs();
					}
				}
			}).start();
		}
	}
	
	private void initUI(){
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1 =(TextView)findViewById(R.id.item1);
		TextView item2 =(TextView)findViewById(R.id.item2);
		TextView item3 =(TextView)findViewById(R.id.item3);
		TextView item4 =(TextView)findViewById(R.id.item4);
		item1.setText("专业名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未通过数");
		
	}

	public void getBatchs(){
		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				lists=LevaeStatsHttpUtil.getBacths(responseInfo);
				if(lists.size()>0){
					pcid=lists.get(0).getPcid();
				}
				getDepart();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The dialog is hidden, but the chain still goes on with pcid unchanged.
				hideProgressDialog();
				getDepart();
			}
		});
	}
	
	public void getDepart(){
		HttpClientUtil.post("apps/leaveStuStatsRest/listDeparts", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				listd=LevaeStatsHttpUtil.getDepart(responseInfo);
				// Only the first department is used.
				if(listd.size()>0){
					departid=listd.get(0).getDepartid();
				}
				getStatsLists("pecialty",pcid,departid);
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// The chain still goes on to the stats request, using whatever ids are already
				// held.
				hideProgressDialog();
				getStatsLists("pecialty",pcid,departid);
			}
		});
	}
	
	// The parameters shadow the fields, so the values passed in are the ones sent as pcId and
	// departId.
	public void getStatsLists(final String type,final String pcid,final String departid){
		Map<String,String>map=new HashMap<>();
		map.put("type", type);
		map.put("pcId", pcid);
		map.put("departId", departid);
		HttpClientUtil.post("apps/leaveStuStatsRest/stats", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				list=LevaeStatsHttpUtil.getStatsLists(responseInfo);
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed stats request only closes the dialog; the chart and the list stay
				// empty.
				hideProgressDialog();
			}
		});
	}
}
