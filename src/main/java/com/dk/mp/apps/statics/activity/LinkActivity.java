/*
 * Shows the per-step leave counts for one batch as a bar chart and a four-column table. The batch
 * id comes from the "pcid" extra; when it is null or empty, getBatchs fetches the batch list and
 * uses the first batch's id. getStatsLists then requests type "flow" for that id, and its reply
 * fills the public list field. The handler then configures and fills the chart and binds a
 * DataAdapter to the table's list view. The title bar is shown only when a "name" extra is
 * present.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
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
import com.dk.mp.core.view.TableView;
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

public class LinkActivity extends MyActivity {
	private ListView mCatRankListView;
	/**
	 * Filled in the stats callback and read by the handler, the chart code and the table adapter.
	 */
	public List<LeaveMessage> list;
	TableView table;
	private BarChart mChart;
	private TextView pctxt;
	private List<Listbatchs> lists;
	private String pcid = "";
	private RelativeLayout title_bar;
	private TextView titles;
	private String txt;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// The chart and the table are both built here, after the stats reply, because they
			// need list.
			hideProgressDialog();
			findView();
			mCatRankListView.setAdapter(new DataAdapter(LinkActivity.this, list));
		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_school_statice);
		pctxt = (TextView) findViewById(R.id.pctxt);
		pctxt.setText("本批次环节离校人数统计");
		mChart = (BarChart) findViewById(R.id.chart1);
		title_bar = (RelativeLayout) findViewById(R.id.title_bar);
		table = (TableView) findViewById(R.id.market_table);
		txt = getIntent().getStringExtra("name");
		if (txt != null) {
			title_bar.setVisibility(View.VISIBLE);
		}
		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17f);
		setTitle(txt);
		pcid = getIntent().getStringExtra("pcid");

		initUI();

		getList();
	}

	private void findView() {
		// The chart is display only, with touch and grid lines off and five labels on the left Y
		// axis.
		mChart.setTouchEnabled(false);
		mChart.setDescription("");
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

	private void setData(List<LeaveMessage> list) {

		ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
		ArrayList<String> xVals = new ArrayList<String>();

		// Entry i takes x-index i. For example, three steps give bars at 0, 1 and 2, labeled by
		// step name, with heights from getLeave.
		for (int i = 0; i < list.size(); i++) {
			xVals.add(list.get(i).getName());
			yVals1.add(new BarEntry(list.get(i).getLeave(), i));
		}

		// One color per bar is taken from Utils.AllColors by position, wrapping around when the
		// list has more entries than that array.
		int[] mColors = new int[list.size()];
		for (int i = 0; i < list.size(); i++) {
			mColors[i] = Utils.AllColors[i % Utils.AllColors.length];
		}
		BarDataSet set1 = new BarDataSet(yVals1, "");
		// With a bar space of 35 percent, part of each slot is left as a gap between bars.
		set1.setBarSpacePercent(35f);
		set1.setColors(mColors);

		ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(set1);

		BarData data = new BarData(xVals, dataSets);

		mChart.setData(data);

	}

	public void getList() {

		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			new Thread(new Runnable() {
				public void run() {

					// With no pcid extra, the batch list is requested so that the first batch's id
					// can be used.
					// The stats are requested once the batch lookup has answered.
					if (!StringUtils.isNotEmpty(pcid)) {
						getBatchs();
					} else {
						getStatsLists("flow", pcid);
					}

				}
			}).start();
		}

	}

	private void initUI() {
		mCatRankListView = (ListView) findViewById(R.id.market_list_view);

		TextView item1 = (TextView) findViewById(R.id.item1);
		TextView item2 = (TextView) findViewById(R.id.item2);
		TextView item3 = (TextView) findViewById(R.id.item3);
		TextView item4 = (TextView) findViewById(R.id.item4);

		// The headers describe the four columns filled by DataAdapter: step name, expected, passed
		// and not passed.
		item1.setText("环节名称");
		item2.setText("应办人数");
		item3.setText("通过人数");
		item4.setText("未通过数");
	}

	public void getBatchs() {

		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				lists = LevaeStatsHttpUtil.getBacths(responseInfo);
				// When the batch list is empty, pcid keeps its earlier value, and the stats
				// request is still sent with it.
				if (lists.size() > 0) {
					pcid = lists.get(0).getPcid();
				}
				getStatsLists("flow", pcid);

			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(R.string.server_error);
			}
		});
	}

	public void getStatsLists(String type, String pcid) {

		Map<String, String> map = new HashMap<String, String>();

		// The server receives the view type and the batch id under the keys "type" and "pcId".
		map.put("type", type);
		map.put("pcId", pcid);

		HttpClientUtil.post("apps/leaveStuStatsRest/stats", map, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				list = LevaeStatsHttpUtil.getStatsList(responseInfo);
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// On failure only the dialog is hidden. No message reaches the handler, so the
				// chart and the table stay unfilled.
				hideProgressDialog();
			}
		});

	}

}
