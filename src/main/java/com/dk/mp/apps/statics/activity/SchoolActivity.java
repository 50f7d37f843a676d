/*
 * Shows school-wide leave statistics for one batch: a pie of left against not left, and a list of
 * total, left, not left and ratio. The batch comes from the intent or, when it is missing, from
 * the first batch the server lists. getList runs the requests from a background thread, and the
 * stats callback turns the first returned row into list rows in temps. It then signals handler,
 * which draws the pie and sets the adapter on the main thread.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.SchoolAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.entity.SchoolData;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.example.mp_leaveschstas.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Legend;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "HandlerLeak", "HandlerLeak" })
public class SchoolActivity extends MyActivity{
	
	private ListView mCatRankListView;
	private PieChart pChart;
	private BarChart mChart;
	private WebView web1;
	public List<LeaveMessage>list;
	private TextView titles;
	private RelativeLayout title_bar;
	private String txt;
	private TextView pctxt;
	private List<Listbatchs>lists;
	private String pcid;
	private LeaveMessage lm;
	private String name;
	
	// List rows built from the first stats row; getStatsList adds four rows on each successful
	// call.
	public List<SchoolData>temps=new ArrayList<SchoolData>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt=(TextView)findViewById(R.id.pctxt);
		pctxt.setText("本批次全校离校人数统计");
		title_bar=(RelativeLayout)findViewById(R.id.title_bar);
		txt=getIntent().getStringExtra("name");
		if(txt!=null){
			title_bar.setVisibility(View.VISIBLE);
		}
		titles=(TextView)findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);
		// Only a batch id is read here; when it is empty, getList looks up the first batch
		// instead.
		pcid=getIntent().getStringExtra("pcid");
		// Must run before any handler message, since find draws on pChart.
		findView();
		initUI();
		getList();
	}
	
	// Created on the main thread during construction, so its handler runs there after the stats
	// callback posts.
	private Handler handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			hideProgressDialog();
			find();
			// The pie is set up even with no rows, but the list adapter is only set when rows came
			// back.
			if(list.size()>0){
			mCatRankListView.setAdapter(new SchoolAdapter(SchoolActivity.this,temps));
			}
		}
	};
	
	// The layout is shared with the per-major screen, so the bar chart is hidden and the pie is
	// shown in its place.
	private void findView(){
		mChart=(BarChart)findViewById(R.id.chart1);
		pChart=(PieChart)findViewById(R.id.chart2);
		mChart.setVisibility(View.GONE);
		pChart.setVisibility(View.VISIBLE);
	}
	
	private void find(){
		pChart.setHoleRadius(60f);
		pChart.setDescription("");
		pChart.setDrawYValues(true);
		pChart.setDrawCenterText(true);
		pChart.setDrawHoleEnabled(true);
		pChart.setRotationAngle(0);
		pChart.setDrawXValues(true);
		pChart.setRotationEnabled(true);
	    pChart.animateXY(1500, 1500);
		setData(list);
		Legend l = pChart.getLegend();
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);
	}

	// Only the first row is used: left 120 and not left 30 give two slices of 120 and 30, at
	// indexes 0 and 1.
	private void setData(List<LeaveMessage>list){
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		if(list.size()>0){
			yVals1.add(new Entry(list.get(0).getLeave(),0));
			yVals1.add(new Entry(list.get(0).getNoLeave(),1));
		}
		// The labels pair with the slices in the same order.
		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("已办理");
		xVals.add("未办理");
		int[] mColors = { Color.rgb(125, 165, 215),Color.rgb(243, 184, 0)};
		PieDataSet set1;
		set1 = new PieDataSet(yVals1, "");
		set1.setSliceSpace(3f);
	    set1.setColors(mColors);
        PieData data = new PieData(xVals, set1);
        pChart.setData(data);
        // undo all highlights
        pChart.highlightValues(null);
        // Redraws the chart with the new data.
        pChart.invalidate();
	}
	
	public void getList() {
		if (DeviceUtil.checkNet(SchoolActivity.this)) {
			showProgressDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The negated check fetches the batch list only when no pcid came in.
					if(!StringUtils.isNotEmpty(pcid)){
						getBatchs();
					}else{
						getStatsList("school",pcid);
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
		item1.setText("名称");
		// The two middle header columns are blank; only the name column and the value column are
		// used.
		item2.setText("");
		item3.setText("");
		item4.setText("全校");
		
	}

	public void getBatchs() {
		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						lists = LevaeStatsHttpUtil.getBacths(responseInfo);
						// With no batches there is nothing to query, so the dialog is closed and
						// nothing is drawn.
						if (lists.size() > 0) {
							pcid = lists.get(0).getPcid();
							getStatsList("school", pcid);
						} else {
							hideProgressDialog();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						hideProgressDialog();
						// A failed batch lookup ends the chain here and shows a server error.
						showMessage(R.string.server_error);
					}
				});
	}
	
	// Sends only type and pcId; there is no department filter for the whole school.
	public void getStatsList(final String type,final String pcid){
		Map<String,String>map=new HashMap<>();
		map.put("type", type);
		map.put("pcId", pcid);
		HttpClientUtil.post("apps/leaveStuStatsRest/stats", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				list=LevaeStatsHttpUtil.getStatsList(responseInfo);
				// The first row becomes four name/value rows; the last takes the ratio string as
				// returned.
				if(list!=null&&list.size()>0){
				Logger.info("schoollist*************************************"+list.toString());
				name=list.get(0).getName();
				Logger.info("========================"+name);
				SchoolData temp1=new SchoolData();
				temp1.setName("离校总人数");
				temp1.setTotal(list.get(0).getTotal()+"");
				temps.add(temp1);
				SchoolData temp2=new SchoolData();
				temp2.setName("已离校人数");
				temp2.setTotal(list.get(0).getLeave()+"");
				temps.add(temp2);
				SchoolData temp3=new SchoolData();
				temp3.setName("未离校人数");
				temp3.setTotal(list.get(0).getNoLeave()+"");
				temps.add(temp3);
				SchoolData temp4=new SchoolData();
				temp4.setName("已离校百分比");
				temp4.setTotal(list.get(0).getRatio());
				temps.add(temp4);
				}
				// The handler is signalled even when no rows came back, so the dialog still
				// closes.
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure only the dialog closes, and the pie and the list stay empty.
				hideProgressDialog();
			}
		});
	}
}
