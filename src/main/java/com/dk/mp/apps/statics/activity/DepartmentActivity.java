/*
 * Shows one batch's leaving figures per department as a bar chart of the number who have left,
 * plus a list with one line per row. onCreate reads the title and batch id from the intent, labels
 * the list header and calls getList. getList starts a thread that requests the stats directly when
 * a batch id is known, and otherwise first fetches the batches through getBatchs. The stats
 * callback stores the rows in list and posts to handler, which hides the progress dialog, builds
 * the chart through findView and setData, and fills the list with DataAdapter.
 */
package com.dk.mp.apps.statics.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.statics.Utils;
import com.dk.mp.apps.statics.adapter.DataAdapter;
import com.dk.mp.apps.statics.entity.LeaveMessage;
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

/**
 * 统计离校院系的Activity
 */
public class DepartmentActivity extends MyActivity {
	
	private ListView mCatRankListView;
	/**
	 * Batch id sent with the stats request; it comes from the "pcid" extra, or from the first
	 * batch returned by the lookup when that extra is empty.
	 */
	private String pcid;
	public  List<LeaveMessage> list;
	private List<Listbatchs> lists ;
	private TextView titles;
	private String txt;
	private TextView pctxt;
	private RelativeLayout title_bar;
	
	
	private BarChart mChart ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt = (TextView) findViewById(R.id.pctxt);
		pctxt.setText("本批次院系离校人数统计");
		title_bar = (RelativeLayout) findViewById(R.id.title_bar);
		txt = getIntent().getStringExtra("name");
		if(txt != null){
			title_bar.setVisibility(View.VISIBLE);
		}
		//标题的字体
		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17);
		setTitle(txt);
		pcid =getIntent().getStringExtra("pcid");
		initUI();
		getList();
	}
	
	/**
	 * Looks the chart up on each call, turns touch off, clears the description and grid, centres
	 * the x labels at the bottom and puts five y labels on the left, then loads list and animates
	 * the bars over 700 ms.
	 */
	private void findView(){
		mChart = (BarChart) findViewById(R.id.chart1);

		 mChart.setTouchEnabled(false);
         mChart.setDescription("");

         mChart.setDrawGridBackground(false);
         mChart.setDrawHorizontalGrid(false);
         mChart.setDrawVerticalGrid(false);
         
         mChart.setHorizontalScrollBarEnabled(true);
         
         XLabels xl = mChart.getXLabels();
         xl.setCenterXLabelText(true);

         xl.setPosition(XLabels.XLabelPosition.BOTTOM);

         YLabels yl = mChart.getYLabels();
         yl.setLabelCount(5);
         yl.setPosition(YLabels.YLabelPosition.LEFT);

         setData(list);

         mChart.animateY(700);
	}
 
	private void setData( List<LeaveMessage> list) {
		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();
        // One bar per row at x index i, with getLeave() as its height; the label is the row name
        // cut to three characters, so a five-character name keeps only its first three.
        for (int i = 0; i < list.size(); i++) {
        	String name = list.get(i).getName();
				// x轴标签最多显示3个字
				if (name.length()>3) {
					name = name.substring(0, 3);
				}
        	xVals.add(name);
            yVals1.add(new BarEntry(list.get(i).getLeave(), i));
        }
        // 选用的颜色
	    int[] mColors = new int[list.size()];
	    for (int i = 0; i < list.size(); i++) {
			// Colors are taken by row position, wrapping around when the list is longer than
			// Utils.AllColors.
			mColors[i] =Utils.AllColors[i % Utils.AllColors.length];
		}
        BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setBarSpacePercent(35f);
        set1.setColors(mColors);
        
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);

        mChart.setData(data);
        // invalidate makes the chart redraw with the new data.
        mChart.invalidate();
	}
	
	/**
	 * 向网络请求数据
	 */
	public void getList() {
		// When there is no network, nothing is requested and the dialog is not shown.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					if (StringUtils.isNotEmpty(pcid)) {
						// "department" is the type value this screen sends, and no department id
						// is included.
						getStatsLists("department", pcid);
					} else {
						// The stats are requested once the batch lookup has answered.
						getBatchs();
					}
				}
			}).start();
		}
	}
	/**
	 * Created on the main thread, so the chart and list are changed there; the message's what
	 * value is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			findView(); 
			mCatRankListView.setAdapter(new DataAdapter(DepartmentActivity.this,
					list));
		}
	};
	
	/**
	 * 使用index 值设置字段
	 */
	private void initUI(){
		// Header cells: department name, due count, passed count, count not yet left.
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1 = (TextView) findViewById(R.id.item1);
		TextView item2 = (TextView) findViewById(R.id.item2);
		TextView item3 = (TextView) findViewById(R.id.item3);
		TextView item4 = (TextView) findViewById(R.id.item4);
		item1.setText("院系名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未离校数");
	}
	
	
	/**
	 * 获得批次号
	 */
	public void getBatchs(){
		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				 lists = LevaeStatsHttpUtil.getBacths(responseInfo);
				 // An empty batch list leaves pcid as it was, and the stats are requested anyway.
				 if (lists.size() > 0) {
					 pcid = lists.get(0).getPcid();
				 } 
				 getStatsLists("department", pcid);
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed batch lookup ends the chain, so no stats request follows.
				hideProgressDialog();
				showMessage(R.string.server_error);
			}
		});
	}
	/**
	 * 
	 * @param type
	 *            参数的关键字为type
	 * @param pcid
	 *            批次号id
	 */
	public void getStatsLists(String type, String pcid ) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("pcId", pcid);
		HttpClientUtil.post("apps/leaveStuStatsRest/stats", map,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Parsed with getStatsList, where the class screen uses getStatsLists.
						list = LevaeStatsHttpUtil.getStatsList(responseInfo);
						handler.sendEmptyMessage(0);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure only the dialog is hidden; no message is shown and list keeps
						// its earlier rows.
						hideProgressDialog();
					}
				});
	}
}
