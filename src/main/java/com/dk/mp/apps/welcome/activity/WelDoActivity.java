/*
 * Every request uses the Answer callback, which hides the progress dialog before passing the
 * response to done. Loading runs as a chain. load posts getStuInfo and fills the header and step
 * list, then loadUserInfo posts getUserInfo and sets the register button, the arrival line and the
 * right-hand action. Each action reloads what it changes: register and sign rerun load, while send
 * reruns only loadUserInfo. idUser, student and userInfo are shared state filled by these
 * callbacks and read by the click handlers.
 */
package com.dk.mp.apps.welcome.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dk.mp.apps.welcome.entity.Arrival;
import com.dk.mp.apps.welcome.entity.UserInfo;
import com.dk.mp.apps.welcome.entity.WelLinkd;
import com.dk.mp.apps.welcome.entity.WelMore;
import com.dk.mp.apps.welcome.entity.WelStudent;
import com.dk.mp.apps.welcome.http.WelSchHttpUtil;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.easemob.applib.utils.MyGroup;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 迎新办理: a new student's welcome process, for the student "idUser" (from the welcome statistics search) or
 * else for the logged-in student (app entry). Shows the info and steps and the "more" list. The arrival report
 * (getUserInfo) decides what is offered: nothing if it cannot be read, reporting where they are (告知去向) until
 * the student has reported or registered, registering (注册) until registered, then signing in at a step not done.
 */
public class WelDoActivity extends MyActivity {
	/**
	 * Prefix of every endpoint path this screen posts to.
	 */
	private static final String REST = "apps/welcomeRest/";
	/**
	 * Starts from the intent extra, which may be null, and is replaced by the id getStuInfo
	 * returns so later requests name the student.
	 */
	private String idUser;
	/**
	 * Null until the first getStuInfo response. Step taps can only reach it after rows exist, and
	 * rows are built only after it is set.
	 */
	private WelStudent student;
	/**
	 * Null when the arrival report could not be read. A null here hides registration and the
	 * report action and blocks signing.
	 */
	private UserInfo userInfo;
	private ListView list;

	/** Hides the progress dialog on both outcomes and shows the server error on a failure. */
	private abstract class Answer extends RequestCallBack<String> {
		/**
		 * Receives the response after the dialog has already been hidden.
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
			// A failure only shows a message and changes no state, so the screen keeps what it
			// showed before.
			showMessage(getString(R.string.server_error));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_wel_do);
		String title = getIntent().getStringExtra("title");
		setTitle(title != null ? title : "迎新");
		// When opened from the app entry this is null, so params carries a null idUser until
		// getStuInfo supplies one.
		idUser = getIntent().getStringExtra("idUser");
		list = (ListView) findViewById(R.id.listv);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				WelLinkd step = student.getList().get(position);
				// Signing needs a readable report, a student stats of "1" and a tapped step whose
				// status is not "1". For example, stats "1" with a step status "0" signs that
				// step, while a step already at "1" does nothing.
				if (userInfo != null && "1".equals(student.getStats()) && !"1".equals(step.getStatus())) {
					sign(step.getLinkId());
				}
			}
		});
		findViewById(R.id.weldo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				register();
			}
		});
		findViewById(R.id.laoxiang).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				circles();
			}
		});
		// Without a network neither request is sent.
		if (DeviceUtil.checkNet(this)) {
			load();
			// Posted right after load without waiting for it, so the two responses may arrive in
			// either order.
			HttpClientUtil.post(REST + "listmore", null, new Answer() {
				@Override
				void done(ResponseInfo<String> responseInfo) {
					List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
					for (WelMore m : WelSchHttpUtil.listmore(responseInfo)) {
						rows.add(row(m.getName(), m.getStatus(), m.getAddress(), m.getTip()));
					}
					((ListView) findViewById(R.id.listmore)).setAdapter(adapter(rows));
				}
			});
		}
	}

	private Map<String, String> params() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("idUser", idUser);
		return params;
	}

	/**
	 * A status of "1" shows 已办理, "0" shows 未办理, and anything else, null included, shows an empty
	 * string. The four keys match the from-array in adapter.
	 */
	private Map<String, String> row(String name, String status, String address, String tip) {
		Map<String, String> row = new HashMap<String, String>();
		row.put("name", name);
		row.put("status", "1".equals(status) ? "已办理" : "0".equals(status) ? "未办理" : "");
		row.put("address", address);
		row.put("tip", tip);
		return row;
	}

	private SimpleAdapter adapter(List<Map<String, String>> rows) {
		// Binds the keys name, status, address and tip to the item's name, status, area and tip
		// views, pairing them by position.
		return new SimpleAdapter(this, rows, R.layout.app_wel_item, new String[] { "name", "status", "address", "tip" },
				new int[] { R.id.name, R.id.status, R.id.area, R.id.tip });
	}

	/** The student's info and steps, then the arrival report. */
	private void load() {
		showProgressDialog();
		HttpClientUtil.post(REST + "getStuInfo", params(), new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				// The result is used right away without a null check, so this code relies on
				// getStuInfo returning an object.
				student = WelSchHttpUtil.getStuInfo(responseInfo);
				// Keeping the server's id means register, sign and the report name the student
				// even when the screen opened without an id.
				if (student.getIdUser() != null) {
					idUser = student.getIdUser();
				}
				((TextView) findViewById(R.id.wname)).setText(student.getName());
				((TextView) findViewById(R.id.wldp)).setText("院系：" + student.getDepart());
				((TextView) findViewById(R.id.wlcalss)).setText("班级：" + student.getClassName());
				((TextView) findViewById(R.id.wlfd)).setText("辅导员：" + student.getCounsellor());
				((TextView) findViewById(R.id.paiming)).setText(
						"1".equals(student.getStats()) ? "已报到，第" + student.getPaiming() + "位报到" : "未报到");
				List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
				for (WelLinkd l : student.getList()) {
					// Each step's address is followed by its tip department in full-width
					// parentheses; address A with department B shows as A（B）.
					rows.add(row(l.getName(), l.getStatus(), l.getAddress() + "（" + l.getTipDepart() + "）", l.getTip()));
				}
				list.setAdapter(adapter(rows));
				// Runs only after student is set, because the getUserInfo callback reads
				// student.getStats.
				loadUserInfo();
			}
		});
	}

	private void loadUserInfo() {
		HttpClientUtil.post(REST + "getUserInfo", params(), new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				userInfo = WelSchHttpUtil.getUserInfo(responseInfo);
				// The same stats value of "1" also drives the 已报到 text in the header.
				boolean registered = "1".equals(student.getStats());
				// A report counts only when it carries an address; a report without one leaves the
				// arrival line hidden.
				boolean reported = userInfo != null && userInfo.getAddress() != null;
				// The register button needs both a readable report and a student who is not yet
				// registered.
				findViewById(R.id.weldo).setVisibility(userInfo != null && !registered ? View.VISIBLE : View.GONE);
				TextView report = (TextView) findViewById(R.id.dear);
				report.setVisibility(reported ? View.VISIBLE : View.GONE);
				if (reported) {
					report.setText("到达地点：" + userInfo.getAddress() + "，" + userInfo.getWay() + " " + userInfo.getBanci()
							+ "，" + userInfo.getRenshu() + "人，" + userInfo.getTimeArrival());
				}
				// The report action appears only for a readable report with no address and no
				// registration; every other case hides right_txt. Once a reloaded report carries
				// an address, the action disappears.
				if (userInfo != null && !reported && !registered) {
					setRightText("告知去向", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							report();
						}
					});
				} else {
					findViewById(R.id.right_txt).setVisibility(View.GONE);
				}
			}
		});
	}

	private void register() {
		showProgressDialog();
		HttpClientUtil.post(REST + "register", params(), new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				// On success load reruns the whole chain, so the header, steps and buttons reflect
				// the registration.
				if (WelSchHttpUtil.register(responseInfo)) {
					showMessage("注册成功");
					load();
				} else {
					showMessage("注册失败");
				}
			}
		});
	}

	private void sign(String linkId) {
		showProgressDialog();
		Map<String, String> params = params();
		// params returns a new map on each call, so linkId goes only with this request.
		params.put("linkId", linkId);
		HttpClientUtil.post(REST + "sign", params, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				// The server's detail text is shown whatever the outcome, and load always reruns
				// to refresh the step statuses.
				showMessage(WelSchHttpUtil.getDetail(responseInfo));
				load();
			}
		});
	}

	/** The report form: a place from listar, the way, train or flight, companions and time; 提交 sends it (sys). */
	private void report() {
		showProgressDialog();
		HttpClientUtil.post(REST + "listar", null, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				// places and the spinner names share the same order, so the selected spinner
				// position indexes straight into places.
				final List<Arrival> places = WelSchHttpUtil.listar(responseInfo);
				List<String> names = new ArrayList<String>();
				for (Arrival a : places) {
					names.add(a.getName());
				}
				final View form = LayoutInflater.from(WelDoActivity.this).inflate(R.layout.app_wel_info, null);
				final Spinner place = (Spinner) form.findViewById(R.id.cdidian);
				place.setAdapter(new ArrayAdapter<String>(WelDoActivity.this, android.R.layout.simple_spinner_item, names));
				new AlertDialog.Builder(WelDoActivity.this).setTitle("告知去向").setView(form)
						.setPositiveButton("提交", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// With no places the spinner reports position -1 and get would
								// throw, so submission stops here with a prompt.
								if (places.isEmpty()) {
									showMessage("请选择到达地点");
									return;
								}
								Map<String, String> params = params();
								params.put("didian", places.get(place.getSelectedItemPosition()).getId());
								// These four fields are sent exactly as typed, without checks;
								// empty fields are sent as empty strings.
								params.put("fangshi", text(form, R.id.fangshi));
								params.put("banci", text(form, R.id.banci));
								params.put("renshu", text(form, R.id.renshu));
								params.put("shijian", text(form, R.id.dtime));
								send(params);
							}
						}).setNegativeButton("取消", null).show();
			}
		});
	}

	private static String text(View form, int id) {
		// Assumes the id names an EditText inside the inflated form.
		return ((EditText) form.findViewById(id)).getText().toString();
	}

	private void send(Map<String, String> params) {
		showProgressDialog();
		HttpClientUtil.post(REST + "sys", params, new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				if (WelSchHttpUtil.sys(responseInfo)) {
					showMessage("提交成功");
					// Only the arrival report reloads, since submitting does not touch the
					// student's info or steps.
					loadUserInfo();
				} else {
					showMessage("提交失败");
				}
			}
		});
	}

	/** The student's city and class circles, opened in the group chat list. */
	private void circles() {
		showProgressDialog();
		HttpClientUtil.post(REST + "getCircleMap", params(), new Answer() {
			@Override
			void done(ResponseInfo<String> responseInfo) {
				HashMap<String, String> ids = WelSchHttpUtil.getCircleMap(responseInfo);
				// A null map stops the flow here with the server error message, before any second
				// request is sent.
				if (ids == null) {
					showMessage(getString(R.string.server_error));
					return;
				}
				// The first Answer has already hidden the dialog, so it is shown again for the
				// second request.
				showProgressDialog();
				// The map from the first response is posted unchanged as the parameters of the
				// second request.
				HttpClientUtil.post(REST + "getCircle", ids, new Answer() {
					@Override
					void done(ResponseInfo<String> responseInfo) {
						ArrayList<MyGroup> groups = WelSchHttpUtil.getCircle(responseInfo);
						// A null group list stops here, so the chat screen is opened only with a
						// list.
						if (groups == null) {
							showMessage(getString(R.string.server_error));
							return;
						}
						Intent intent = new Intent();
						// The chat history screen is named by a class string, so startActivity can
						// resolve it only if that activity is part of the app.
						intent.setClassName(WelDoActivity.this, "com.easemob.chatuidemo.activity.ChatAllHistoryActivity");
						intent.putParcelableArrayListExtra("list", groups);
						startActivity(intent);
					}
				});
			}
		});
	}
}
