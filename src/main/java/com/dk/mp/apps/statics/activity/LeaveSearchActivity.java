/*
 * Lets the user pick a leave-statistics batch (and a department for two of the views) and then
 * opens the matching statistics screen. onCreate reads the "title" extra, initViews wires the two
 * lists, and getList starts a worker thread that posts the batch request. A successful, non-empty
 * batch reply triggers getDepart, and the department reply posts message 0 to the handler, which
 * binds both lists. Row taps store the chosen batch and department in fields, and onClick checks
 * them before forwarding "pcid", "name" and, where needed, "dipartid" to the next screen.
 */
package com.dk.mp.apps.statics.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.statics.adapter.DepartAdapter;
import com.dk.mp.apps.statics.adapter.StaticAdapter;
import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.apps.statics.http.LevaeStatsHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.Logger;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.example.mp_leaveschstas.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.List;

public class LeaveSearchActivity extends MyActivity implements View.OnClickListener {

	/**
	 * pcId stays null until a batch row is tapped, and onClick refuses to continue while it is
	 * null.
	 */
	private String title, pcId = null;
	private String pcName;
	private Intent intent;
	private TextView titles, tv1, right_txt;
	private Context context = this;
	private List<Listbatchs> list;
	private ListView listView1, listView2;
	private StaticAdapter adapter;
	private DepartAdapter adapter1;
	/**
	 * Department id from a tap in listView2. Only the major and class titles require it before
	 * navigating.
	 */
	private String bmId;
	private String bmName;
	private List<ListDepart> listd;
	private LinearLayout dlist;

	 @SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// Message 0 means the batch list arrived non-empty (the department list may be empty);
			// message 1 means the batch list came back null or empty.
			switch (msg.what) {

			case 0:
				hideProgressDialog();
				// Each adapter is constructed only the first time a message 0 arrives. Later
				// messages rebind the same instance to the list view.
				if (adapter == null) {
					adapter = new StaticAdapter(context, list);
					listView1.setAdapter(adapter);
				} else {
					listView1.setAdapter(adapter);
				}

				// A null or empty department list leaves listView2 without an adapter, while the
				// batch list is still shown.
				if (listd != null && listd.size() > 0) {
					if (adapter1 == null) {
						adapter1 = new DepartAdapter(context, listd);
						listView2.setAdapter(adapter1);
					} else {
						listView2.setAdapter(adapter1);
					}
				}

				break;

			case 1:

				hideProgressDialog();
				showMessage("没有查询到批次信息");

				break;

			default:
				break;

			}

		}

	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave_status_search);
		setRightText("确定");
		title = getIntent().getStringExtra("title");
		titles = (TextView) findViewById(R.id.title);
		titles.setTextSize(17f);
		setTitle(title + "查询");
		initViews();
		getList();
	}

	private void initViews() {

		tv1 = (TextView) findViewById(R.id.lxpcc);
		right_txt = (TextView) findViewById(R.id.right_txt);
		right_txt.setOnClickListener(this);
		dlist = (LinearLayout) findViewById(R.id.dlist);
		// The department section is shown only for the two titles whose branches in onClick demand
		// a department.
		if (title.equals("按班级统计") || title.equals("按专业统计")) {
			dlist.setVisibility(View.VISIBLE);
		}
		listView1 = (ListView) findViewById(R.id.list1);
		listView2 = (ListView) findViewById(R.id.list2);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Clearing every row's flag before setting the tapped one keeps a single checked
				// batch. setList and notifyDataSetChanged then redraw the marks.
				for (int i = 0; i < list.size(); i++) {
					list.get(i).setCheck(false);
				}

				list.get(position).setCheck(true);

				adapter.setList(list);

				pcId = list.get(position).getPcid();
				Logger.info("pcId**************************" + pcId);
				pcName = list.get(position).getName();

				adapter.notifyDataSetChanged();
			}
		});
		listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// This is the same single-selection rule for departments, and it also records the
				// id and name used by onClick.
				for (int j = 0; j < listd.size(); j++) {
					listd.get(j).setCheck(false);
				}

				listd.get(position).setCheck(true);

				bmId = listd.get(position).getDepartid();
				Logger.info("bmId**************************" + bmId);
				bmName = listd.get(position).getName();

				adapter1.setList(listd);

				adapter1.notifyDataSetChanged();

			}
		});
	}

	public void getList() {

		// Without a network connection nothing is requested and no progress dialog appears.
		if (DeviceUtil.checkNet(this)) {
			showProgressDialog();
			new Thread(new Runnable() {
				public void run() {
					getBatchs();
				}
			}).start();
		}

	}

	@Override
	public void onClick(View v) {
		// A batch is required for every title. Only the major and class titles also check bmId.
		if (pcId == null) {
			showMessage("请选择批次");
			return;
		}

		// The title text chooses the target screen. A title matching none of the five branches
		// starts nothing.
		if (title.equals("办理环节统计")) {
			intent = new Intent(this, LinkActivity.class);
			intent.putExtra("pcid", pcId);
			intent.putExtra("name", pcName);
			startActivity(intent);
		} else if (title.equals("按全校统计")) {
			intent = new Intent(this, SchoolActivity.class);
			intent.putExtra("pcid", pcId);
			intent.putExtra("name", pcName);
			startActivity(intent);
		} else if (title.equals("按院系统计")) {
			intent = new Intent(this, DepartmentActivity.class);
			intent.putExtra("pcid", pcId);
			intent.putExtra("name", pcName);
			startActivity(intent);
		} else if (title.equals("按专业统计")) {
			if (bmId == null) {
				showMessage("请选择院系");
				return;
			} else {
				intent = new Intent(this, ProfessionalActivity.class);
				intent.putExtra("pcid", pcId);
				intent.putExtra("name", pcName);
				intent.putExtra("dipartid", bmId);
				startActivity(intent);
			}
		} else if (title.equals("按班级统计")) {
			if (bmId == null) {
				showMessage("请选择院系");
			} else {
				intent = new Intent(this, ClassActivity.class);
				intent.putExtra("pcid", pcId);
				intent.putExtra("name", pcName);
				intent.putExtra("dipartid", bmId);
				startActivity(intent);
			}
		}
	}

	/**
	 * The requests are chained: departments are fetched only after a non-null, non-empty batch
	 * list. Otherwise message 1 reports that no batch was found.
	 */
	public void getBatchs() {

		HttpClientUtil.post("apps/leaveStuStatsRest/listbatchs", null, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				list = LevaeStatsHttpUtil.getBacths(responseInfo);

				if (list != null && list.size() > 0) {
					getDepart();
				} else {
					handler.sendEmptyMessage(1);
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(R.string.server_error);
			}
		});

	}

	/**
	 * Message 0 is sent whatever the department reply contains, so the batch list is shown even
	 * when no departments came back.
	 */
	public void getDepart() {
		HttpClientUtil.post("apps/leaveStuStatsRest/listDeparts", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				listd = LevaeStatsHttpUtil.getDepart(responseInfo);

				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(R.string.server_error);
			}
		});
	}
}
