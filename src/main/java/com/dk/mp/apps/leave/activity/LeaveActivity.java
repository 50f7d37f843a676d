/*
 * Shows the logged-in graduate's leave-school record and two lists, both built from rows that
 * SimpleAdapter binds to app_leave_item. onCreate sends two requests side by side: getStuInfo
 * fills the name, batch, time span, status and steps list, and listmore fills the second list.
 * Tapping a step posts its linkId to getDetail and shows the returned text in an alert titled with
 * the step's name. Every request goes through Answer, so the first reply to arrive hides the
 * progress dialog.
 */
package com.dk.mp.apps.leave.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dk.mp.apps.leave.entity.LeaveLinkd;
import com.dk.mp.apps.leave.entity.LeaveMore;
import com.dk.mp.apps.leave.entity.LeaveStudent;
import com.dk.mp.apps.leave.http.LeaveSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 离校: the logged-in graduate's leave-school info and steps, and the "more" list; tapping a step shows its
 * detail.
 */
public class LeaveActivity extends MyActivity {
	/**
	 * The path prefix shared by the three endpoints.
	 */
	private static final String REST = "apps/leaveStuRest/";
	/**
	 * Set by the getStuInfo reply. The step click handler reads its list, so row positions match
	 * that list.
	 */
	private LeaveStudent student;

	/** Hides the progress dialog on both outcomes and shows the server error on a failure. */
	private abstract class Answer extends RequestCallBack<String> {
		/**
		 * Runs only on success, after the dialog is hidden.
		 */
		abstract void done(ResponseInfo<String> responseInfo);

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			hideProgressDialog();
			done(responseInfo);
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			hideProgressDialog();
			showMessage(getString(R.string.server_error));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_leave);
		String title = getIntent().getStringExtra("title");
		// A missing title extra falls back to 离校.
		setTitle(title != null ? title : "离校");
		final ListView list = (ListView) findViewById(R.id.listv);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				detail(student.getList().get(position));
			}
		});
		// Without network no request is sent and the screen stays empty.
		if (!DeviceUtil.checkNet(this)) {
			return;
		}
		showProgressDialog();
		HttpClientUtil.post(REST + "getStuInfo", null, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				student = LeaveSchHttpUtil.getStuInfo(responseInfo);
				((TextView) findViewById(R.id.name)).setText(student.getName());
				((TextView) findViewById(R.id.lxpc)).setText("离校批次：" + student.getBatch());
				((TextView) findViewById(R.id.stime)).setText("离校时间：" + student.getTimeStar() + " 至 " + student.getTimeEnd());
				((TextView) findViewById(R.id.status)).setText(
						"1".equals(student.getStats()) ? "已离校，第" + student.getPaiming() + "位离校" : "未离校");
				// Each step's area column joins the address and the department, so address "X"
				// with tipDepart "Y" gives "X（Y）".
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (LeaveLinkd l : student.getList()) {
					rows.add(row(l.getName(), l.getStatus(), l.getAddress() + "（" + l.getTipDepart() + "）", l.getTip()));
				}
				list.setAdapter(adapter(rows));
			}
		});
		// Sent without waiting for the first request, so the two lists can fill in either order.
		HttpClientUtil.post(REST + "listmore", null, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (LeaveMore m : LeaveSchHttpUtil.listmore(responseInfo)) {
					rows.add(row(m.getName(), m.getStatus(), m.getAddress(), m.getTip()));
				}
				((ListView) findViewById(R.id.listmore)).setAdapter(adapter(rows));
			}
		});
	}

	private Map<String, String> row(String name, String status, String address, String tip) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("name", name);
		// Status "1" shows 已办理 and "0" shows 未办理. Anything else, including null, gives an empty
		// cell.
		row.put("status", "1".equals(status) ? "已办理" : "0".equals(status) ? "未办理" : "");
		row.put("address", address);
		row.put("tip", tip);
		return row;
	}

	private SimpleAdapter adapter(List<Map<String, String>> rows) {
		// Keys and view ids pair by position, so address goes to R.id.area.
		return new SimpleAdapter(this, rows, R.layout.app_leave_item, new String[] { "name", "status", "address", "tip" },
				new int[] { R.id.name, R.id.status, R.id.area, R.id.tip });
	}

	private void detail(final LeaveLinkd step) {
		showProgressDialog();
		Map<String, String> params = new HashMap<String, String>();
		// The step's linkId is the only parameter the detail request sends.
		params.put("linkId", step.getLinkId());
		HttpClientUtil.post(REST + "getDetail", params, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				new AlertDialog.Builder(LeaveActivity.this).setTitle(step.getName())
						.setMessage(LeaveSchHttpUtil.getDetail(responseInfo)).setPositiveButton("确定", null).show();
			}
		});
	}
}
