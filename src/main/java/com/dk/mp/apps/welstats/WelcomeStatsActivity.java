/*
 * Shows how many people of a selected Pc entry have arrived, as a two-slice pie chart. On start,
 * if the network is up, it loads pcList, selects the first entry and fetches its counts. The
 * response stores the counts in mStrings and in the per-id cache map, then message 1 rebuilds the
 * popup and redraws the chart. Picking another entry, from the popup or from YearPickerActivity,
 * reuses cached counts or fetches them on a new thread. pcId holds the current selection and is
 * passed to the search and detail screens.
 */
package com.dk.mp.apps.welstats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.welstats.entity.Pc;
import com.dk.mp.apps.welstats.manager.WelcomeStatsManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class WelcomeStatsActivity extends MyActivity {
	private LinearLayout pcline, weidao, huanjie, xueyuan;
	private TextView pici;
	private PieChart pChart;
	private Context context = this;

	WelcomeStatsManager newsManager;
	String pcId;
	private List<Integer> mStrings;
	List<Pc> pcList;
	// Counts keyed by Pc id. welcome fills it, and both pick paths check it first, so an id
	// already fetched is not requested again.
	Map<String, List<Integer>> map=new HashMap<String, List<Integer>>();

	// Message 1 means mStrings holds counts for pcId: it rebuilds the popup and redraws the chart.
	// Message 2 shows the first entry's name once the list has loaded.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Rebuilt on every redraw, so the popup reflects the current pcList.
				initControls();
				if (mStrings != null) {
					setData(mStrings);
				}
				hideProgressDialog();
				break;
			case 2:
				pici.setText(pcList.get(0).getName());
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_welcomestats_main);
		newsManager = new WelcomeStatsManager();
		setTitle(R.string.welstats_title);
		findView();
		get3dPie();
	}

	// Without a network nothing is loaded and no dialog is shown. Otherwise the chain continues in
	// getPc.
	public void get3dPie() {
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			new Thread(new Runnable() {

				@Override
				public void run() {
					getPc();
				}
			}).start();
		}
	}

	private void initControls() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < pcList.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("text", pcList.get(i).getName());
			list.add(map);
		}
		// Each popup row holds its name under "text", and the clicked position indexes pcList
		// directly.
		initControls(list, new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				popupWindow.dismiss();
				pcId=pcList.get(arg2).getId();
				pici.setText(pcList.get(arg2).getName());
				// Cached counts redraw at once through the handler. Otherwise a thread fetches
				// them, and the response sends the same message.
				if(map.get(pcId)!=null){
					mStrings=map.get(pcId);
					handler.sendEmptyMessage(1);
				}else{
					showProgressDialog();
					new Thread(new Runnable() {	
						@Override
						public void run() {
							welcome(pcId);
						}
					}).start();	
				}	
			}
		});
	}

	private void findView() {
		right = (ImageButton) findViewById(R.id.right);
		pici = (TextView) findViewById(R.id.pici);
		// The search screen receives the current pcId, which is still null if the list has not
		// loaded.
		setRightText("查询", new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(WelcomeStatsActivity.this,
						WelcomeSearchActivity.class);
				intent.putExtra("pc", pcId);
				WelcomeStatsActivity.this.startActivity(intent);
			}
		});

		pcline = (LinearLayout) findViewById(R.id.pcline);
		pcline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Batch names go to YearPickerActivity. Its chosen position comes back as "index"
				// in onActivityResult. Nothing to pick before the batches have loaded.
				if (pcList == null) return;
				String[] list = new String[pcList.size()];
				for (int i = 0; i < pcList.size(); i++) {
					list[i] = pcList.get(i).getName();
				}
				Intent intent = new Intent(WelcomeStatsActivity.this,
						YearPickerActivity.class);
				intent.putExtra("years", list);
				WelcomeStatsActivity.this.startActivityForResult(intent, 0);
			}

		});
		weidao = (LinearLayout) findViewById(R.id.weidao);
		huanjie = (LinearLayout) findViewById(R.id.huanjie);
		xueyuan = (LinearLayout) findViewById(R.id.xueyuan);

		pChart = (PieChart) findViewById(R.id.web);
		// The chart style is set once here. The data is supplied later by setData.
		pChart.setHoleRadius(60f);
		pChart.setDescription("");
		pChart.setDrawYValues(true);
		pChart.setDrawCenterText(true);
		pChart.setDrawHoleEnabled(true);
		pChart.setRotationAngle(0);
		pChart.setDrawXValues(true);
		pChart.setRotationEnabled(true);
		pChart.animateXY(1500, 1500);
		click();
	}

	private void click() {

		// Each of the three links opens its screen for the current pcId, and only when
		// DeviceUtil.checkNet reports a connection.
		weidao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc", pcId);
					intent.setClass(context, WelcomeStatsNoRegisteActivity.class);
					startActivity(intent);
				}
			}
		});
		huanjie.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc", pcId);
					intent.setClass(context, WelcomeStatsQueryActivity.class);
					startActivity(intent);
				}
			}
		});
		xueyuan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (DeviceUtil.checkNet(context)) {
					Intent intent = new Intent();
					intent.putExtra("pc", pcId);
					intent.setClass(context, WelcomeStatsCollegeActivity.class);
					startActivity(intent);
				}
			}
		});
	}

	// list[0] is the total and list[1] the arrived count. With [120, 80] the slices are 80 arrived
	// and 40 not arrived. Fewer than two values throws here.
	private void setData(List<Integer> list) {
		ArrayList<Entry> yVals1 = new ArrayList<Entry>();
		yVals1.add(new Entry(list.get(1), 0));
		yVals1.add(new Entry(list.get(0) - list.get(1), 1));

		ArrayList<String> xVals = new ArrayList<String>();
		xVals.add("已到");
		xVals.add("未到");

		int[] mColors = { Color.rgb(125, 165, 215), Color.rgb(243, 184, 0),
				Color.rgb(243, 152, 0) };

		PieDataSet set1 = new PieDataSet(yVals1, "");
		set1.setSliceSpace(3f);
		set1.setColors(mColors);

		PieData data = new PieData(xVals, set1);
		pChart.setData(data);

		// Clears any slice highlighted under the previous data.
		pChart.highlightValues(null);

		// Forces a redraw with the new data set.
		pChart.invalidate();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the YearPickerActivity launch. An absent index falls back to the first
		// entry.
		if(requestCode==0 & resultCode==RESULT_OK){
			int index=data.getIntExtra("index", 0);
			pcId =pcList.get(index).getId();
			pici.setText(pcList.get(index).getName());
			if(map.get(pcId)!=null){
				mStrings=map.get(pcId);
				handler.sendEmptyMessage(1);
			}else{
				showProgressDialog();
				new Thread(new Runnable() {	
					@Override
					public void run() {
						welcome(pcId);
					}
				}).start();	
			}	
		}
		
	}

	public void getPc() {
		HttpClientUtil.post("apps/welStatsRest/pc", null,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// pcList is assigned before the size check. An empty list only hides the
						// dialog and leaves pcId null, so nothing is drawn.
						pcList = newsManager.getPc(responseInfo);
						if(pcList.size()>0){
							pcId = pcList.get(0).getId();
							handler.sendEmptyMessage(2);
							// The counts request starts straight from this callback without a new
							// thread, and its reply redraws through message 1.
							welcome(pcId);	
						} else {
							hideProgressDialog();
						}
					
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A failed first load leaves pcList null, so the pcline picker does
						// nothing.
						hideProgressDialog();
					}
				});
	}

	// Posts the id under "pc", and WelcomeStatsManager.welcome turns the reply into the counts
	// list that setData reads.
	public void welcome(String pc) {
		Map<String, String> mMap = new HashMap<String, String>();
		mMap.put("pc", pc);
		HttpClientUtil.post("apps/welStatsRest/welcome", mMap,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {	
						mStrings = newsManager.welcome(responseInfo);
						// Cached under the batch it was fetched for, before the redraw, so later
						// selections of this batch skip the request.
						map.put(pc, mStrings);
						handler.sendEmptyMessage(1);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// On failure only the dialog is hidden and nothing is cached, so picking
						// the same id again retries.
						hideProgressDialog();
					}
				});
	}
}
