/*
 * Shows one batch's leaving figures for the classes of one department as a three-bar chart (total,
 * left, not left) and as a list with one line per row. onCreate reads the title, batch id and
 * department id from the intent, labels the list header and calls getList. getList starts a thread
 * that either requests the stats straight away or first runs the batch and department lookups,
 * chaining getBatchs, getDepart and getStatsLists through their success callbacks. The stats
 * callback stores the rows in list and posts to handler, which hides the progress dialog, builds
 * the chart through findView and setData, and fills the list with DataAdapter.
 */
package com.dk.mp.apps.statics.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dk.mp.core.util.Logger;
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
 * 统计离校班级的Activity
 */
public class ClassActivity extends MyActivity{
	private ListView mCatRankListView;
	/**
	 * Running sums that setData builds by adding each row's counts; they start at zero when the
	 * activity is created and grow on every setData call.
	 */
	private  int totalCount=0;
	private int leaveCount = 0;
	private int noLeaveCount=0;
	/**
	 * Batch id sent with the stats request; it comes from the "pcid" extra, or from the first
	 * batch returned by the lookup when either id is empty.
	 */
	private String pcid;
	/**
	 * Rows from the latest stats response; handler reads this field, so it must be set before the
	 * message is sent.
	 */
	public  List<LeaveMessage> list;
	/**
	 * Department id from the "dipartid" extra, or from the first department returned by the
	 * lookup.
	 */
	private String departid;
	private List<Listbatchs> lists ;
	private List<ListDepart> listd;
	private TextView titles;
	private String txt;
	private TextView pctxt;
	private RelativeLayout title_bar;
	
	private BarChart mChart ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt = (TextView) findViewById(R.id.pctxt);
		pctxt.setText("本批次班级离校人数统计");
		title_bar = (RelativeLayout) findViewById(R.id.title_bar);
		txt = getIntent().getStringExtra("name");
		// The title bar is made visible only when the intent carries a "name" extra; otherwise it
		// keeps the visibility given by the layout.
		if(txt != null){
			title_bar.setVisibility(View.VISIBLE);
		}
		setTitle(txt);
		//标题的字体
		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17);
		
		
		pcid =getIntent().getStringExtra("pcid");
		departid =getIntent().getStringExtra("dipartid");
		initUI();
		
		getList();
		
		// The chart is looked up after getList has started, and handler uses it once the stats
		// arrive.
		mChart = (BarChart) findViewById(R.id.chart1);

	}
	 /**
	  * Turns touch off, clears the description and grid, centres the x labels at the bottom and
	  * puts five y labels on the left, then loads the summed data and animates the bars upward
	  * over 700 ms; called only from handler.
	  */
	 private void findView() {
		 //上方描述信息
        mChart.setTouchEnabled(false);
        mChart.setDescription("");

        //坐标系

        mChart.setDrawGridBackground(false);
        mChart.setDrawHorizontalGrid(false);
        mChart.setDrawVerticalGrid(false);

        XLabels xl = mChart.getXLabels();
        xl.setCenterXLabelText(true);
        xl.setPosition(XLabels.XLabelPosition.BOTTOM);

        YLabels yl = mChart.getYLabels();
        yl.setLabelCount(5);
        yl.setPosition(YLabels.YLabelPosition.LEFT);

        setData(list);

        mChart.animateY(700);
	}
	 
	 private void setData( List<LeaveMessage> list) {// 设置数据
		// 设置x轴label
		
		ArrayList<String> xVals = new ArrayList<String>();
			xVals.add("总离校人数");
			xVals.add("已离校人数");
			xVals.add("未离校人数");

		 // Sums the three counts over every row; rows (30, 20, 10) and (40, 25, 15) give bars of
		 // 70, 45 and 25.
		 for (int i = 0; i < list.size(); i++) {
			// 计算统计的总人数
			totalCount = list.get(i).getTotal() + totalCount;
			// 计算统计的已离校人数
			leaveCount = list.get(i).getLeave() + leaveCount;
			// 计算统计的未离校人数
			noLeaveCount = list.get(i).getNoLeave() + noLeaveCount;
		}

		 ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		// With an empty list no entries are added, so the chart gets its three labels and no bars.
		if (list.size() > 0) {
			 yVals1.add(new BarEntry(totalCount, 0));
			 yVals1.add(new BarEntry(leaveCount, 1));
			 yVals1.add(new BarEntry(noLeaveCount, 2));
		}
		 
		// 选用的颜色
	    int[] mColors={
	    		 Color.rgb(125, 165, 215),Color.rgb(243, 184, 0),
	    		 Color.rgb(19, 181, 177)
	    };

	    BarDataSet set1 = new BarDataSet(yVals1, "");
        set1.setBarSpacePercent(35f);
        set1.setColors(mColors);
        ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(xVals, dataSets);
       
        mChart.setData(data);
    
}
	
	/**
	 * 向网络请求数据
	 */
	public void getList(){
		// When DeviceUtil.checkNet reports no network, nothing is requested and no dialog is
		// shown.
		if(DeviceUtil.checkNet(this)){
		showProgressDialog();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Logger.info("pcid==============================" + pcid + "==================================" + departid);
				// Both pcid and departid must be non-empty to skip the lookups; if either is
				// missing, the batch and then the department lookups are requested, and the stats
				// once they have answered.
				if(StringUtils.isNotEmpty(pcid)&&StringUtils.isNotEmpty(departid)){
					// "class" is the type value this screen sends to the stats service.
					getStatsLists("class", pcid, departid);
				}else{
					getBatchs();
					Logger.info("===========sdgdfh=================" + pcid + "==================================" + departid);
				}
			}
		}).start();
		}
	}
	/**
	 * Created while the activity is built, so handleMessage runs on the main thread, where the
	 * views may be changed; the message's what value is ignored.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			hideProgressDialog();
			findView(); 
			mCatRankListView.setAdapter(new DataAdapter(ClassActivity.this,
					list));
		}
	};
	/**
	 * 使用index 值设置字段
	 */
	private void initUI(){
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);
		TextView item1 = (TextView) findViewById(R.id.item1);
		TextView item2 = (TextView) findViewById(R.id.item2);
		TextView item3 = (TextView) findViewById(R.id.item3);
		TextView item4 = (TextView) findViewById(R.id.item4);
		item1.setText("专业名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未办理数");
	}
	
	/**
	 * 获得批次号
	 */
	public void getBatchs(){
		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				 lists = LevaeStatsHttpUtil.getBacths(responseInfo);
				 // With an empty batch list pcid keeps its earlier value, and getDepart is called
				 // either way.
				 if (lists.size() > 0) {
					 pcid = lists.get(0).getPcid();
				 } 
				 getDepart();
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
				// A failed lookup ends the chain here, so neither the department lookup nor the
				// stats request is made.
				hideProgressDialog();
				showMessage(R.string.server_error);
			}
		});
	}
	
	/**
	 * 获得院系id
	 */
	public void getDepart(){
		HttpClientUtil.post("apps/leaveStuStatsRest/listDeparts", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				 listd = LevaeStatsHttpUtil.getDepart(responseInfo);
				 // An empty department list leaves departid unchanged, and the stats are requested
				 // regardless.
				 if (listd.size() > 0) {
					 departid  = listd.get(0).getDepartid();
				 } 
				 getStatsLists("class", pcid, departid);
			}
			
			@Override
			public void onFailure(HttpException error, String msg) {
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
	 * @param departid
	 *            院系id
	 */
	public void getStatsLists(String type, String pcid ,String departid ) {
		// pcId and departId are the parameter names sent to the server; a null id goes into the
		// map as null.
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("pcId", pcid);
		map.put("departId", departid);
		HttpClientUtil.post("apps/leaveStuStatsRest/stats", map,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						list = LevaeStatsHttpUtil.getStatsLists(responseInfo);
						Logger.info("===================="+list);
						handler.sendEmptyMessage(0);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure only the dialog is hidden; list and the chart stay as they
						// were.
						hideProgressDialog();
					}
				});
	}
}
