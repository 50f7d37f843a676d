/*
 * Drives the welcome-statistics screens under Robolectric against the BackendTest server, opening
 * each one with a "pc" extra and waiting with waitFor for the views the load fills before
 * asserting on them. Table rows are read through the list adapter and flattened by row(), and pie
 * data by values(), so each check compares one plain string. Screens hand off by intent: the
 * summary starts the year picker, whose result is fed back with receiveResult, and the not-arrived
 * screen starts the details screen with the intent it built. The search tests use both the Enter
 * key and the IME search action.
 */
package com.dk.mp.apps.welstats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WelstatsTest extends BackendTest {

	/**
	 * setup() runs the create, start and resume steps, so the views exist when the activity is
	 * returned. A null pc still adds the "pc" key to the intent, but with no value.
	 */
	private static <T extends Activity> T open(Class<T> type, String pc) {
		return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("pc", pc))
				.setup().get();
	}

	/** The texts of a list's row, "|" between the cells. */
	private static String row(ListView list, int position) {
		// Passing a null convertView makes the adapter build a fresh row. The cast assumes the row
		// is a ViewGroup whose every child is a TextView. For example, the college header comes
		// out as "院系|应到|实到|报到率".
		ViewGroup v = (ViewGroup) list.getAdapter().getView(position, null, list);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < v.getChildCount(); i++) {
			s.append(i > 0 ? "|" : "").append(((TextView) v.getChildAt(i)).getText());
		}
		return s.toString();
	}

	/**
	 * Reads only data set 0 and joins its y values with spaces after the x labels, giving for
	 * example "[已到, 未到] 3.0 3.0".
	 */
	private static String values(PieChart pie) {
		StringBuilder s = new StringBuilder();
		for (Entry e : pie.getData().getDataSetByIndex(0).getYVals()) s.append(e.getVal()).append(' ');
		return pie.getData().getXVals() + " " + s.toString().trim();
	}

	@Test
	public void pieShowsDefaultBatchThenPickedOne() {
		WelcomeStatsActivity a = open(WelcomeStatsActivity.class, null);
		PieChart pie = (PieChart) a.findViewById(R.id.web);
		TextView pici = (TextView) a.findViewById(R.id.pici);
		// The pie has no data until the load finishes, so values() would fail before this point.
		waitFor(() -> pie.getData() != null);
		assertEquals("2024级新生", pici.getText().toString());
		assertEquals("[已到, 未到] 3.0 3.0", values(pie));

		// The batch bar starts the picker and passes the loaded batch names as "years", in the
		// order the backend returns them.
		a.findViewById(R.id.pcline).performClick();
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertArrayEquals(new String[] { "2024级新生", "2023级新生" }, pick.getStringArrayExtra("years"));
		// Builds the picker from the very intent the summary started, so the picker sees the same
		// "years" extra.
		YearPickerActivity picker = Robolectric.buildActivity(YearPickerActivity.class, pick).setup().get();
		((ListView) picker.findViewById(R.id.listview)).performItemClick(null, 1, 1);
		ShadowActivity picked = shadowOf(picker);
		assertEquals(Activity.RESULT_OK, picked.getResultCode());
		// Delivers the picker's result to the summary as if the picker had returned. The pie then
		// reloads for index 1, "2023级新生", and its values change from "3.0 3.0" to "1.0 2.0".
		shadowOf(a).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
		waitFor(() -> values(pie).endsWith("1.0 2.0"));
		assertEquals("2023级新生", pici.getText().toString());
	}

	@Test
	public void batchBarDoesNothingBeforeBatchesLoad() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the batch list never loads, so the click that follows has no
		// batches to offer and starts nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		WelcomeStatsActivity offline = open(WelcomeStatsActivity.class, null);
		offline.findViewById(R.id.pcline).performClick();
		assertNull(shadowOf(offline).getNextStartedActivity());
	}

	@Test
	public void noBatchesHideTheProgress() {
		// Gives the backend's welstats data an empty "pcs" array, so the load succeeds but returns
		// no batches.
		server.part("welstats").add("pcs", new JsonArray());
		open(WelcomeStatsActivity.class, null);
		// Passes only if the progress dialog is dismissed on the empty-list path too, and does not
		// stay up.
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void collegeTable() {
		ListView table = (ListView) open(WelcomeStatsCollegeActivity.class, "2024").findViewById(R.id.table1);
		waitFor(() -> table.getAdapter() != null);
		// Three rows: the header and two colleges.
		assertEquals(3, table.getAdapter().getCount());
		assertEquals("院系|应到|实到|报到率", row(table, 0));
		// The rate is arrived over due, rounded to two decimals: 2 / 3 = 66.666… gives "66.67%".
		assertEquals("信息工程学院|3|2|66.67%", row(table, 1));
		assertEquals("经济管理学院|3|1|33.33%", row(table, 2));
	}

	@Test
	public void flowStepTable() {
		ListView table = (ListView) open(WelcomeStatsQueryActivity.class, "2024").findViewById(R.id.table1);
		waitFor(() -> table.getAdapter() != null);
		assertEquals(4, table.getAdapter().getCount());
		assertEquals("环节|应办理|已办理|办理率", row(table, 0));
		// 3 / 6 gives "50.0%", with no second decimal, while 1 / 6 = 16.666… gives "16.67%" in row
		// 3.
		assertEquals("报到登记|6|3|50.0%", row(table, 1));
		assertEquals("领取物品|6|1|16.67%", row(table, 3));
	}

	@Test
	public void notArrivedByDepartmentAndMajorWithChartsAndStudents() {
		WelcomeStatsNoRegisteActivity a = open(WelcomeStatsNoRegisteActivity.class, "2024");
		ListView table1 = (ListView) a.findViewById(R.id.table1);
		BarChart chart1 = (BarChart) a.findViewById(R.id.chart1);
		waitFor(() -> table1.getAdapter() != null);
		// Here the third column counts students who have not arrived: 2 of 3 gives 66.67%. The
		// same value shows as bar 1 of chart1, whose x labels are the college names in row order.
		assertEquals("经济管理学院|3|2|66.67%", row(table1, 2));
		assertEquals("[信息工程学院, 经济管理学院]", chart1.getData().getXVals().toString());
		assertEquals(66.67f, chart1.getData().getDataSetByIndex(0).getYVals().get(1).getVal(), 0.001);

		// right_txt opens the activity's popupWindow. Choosing item 1 in its list loads the major
		// table and chart2 for that choice.
		a.findViewById(R.id.right_txt).performClick();
		((ListView) a.popupWindow.getContentView().findViewById(R.id.listview)).performItemClick(null, 1, 1);
		ListView table2 = (ListView) a.findViewById(R.id.table2);
		waitFor(() -> table2.getAdapter() != null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.chart2View).getVisibility());
		assertEquals("专业|应到|未到|未报到率", row(table2, 0));
		// One due and one not arrived gives "100.0%".
		assertEquals("网络技术|1|1|100.0%", row(table2, 2));
		assertEquals(3, ((BarChart) a.findViewById(R.id.chart2)).getData().getDataSetByIndex(0).getEntryCount());

		// Clicking the 经济管理学院 row starts the details screen for that college. The intent carries
		// the type "college" and the row's id, "d02".
		table1.performItemClick(null, 2, 2);
		Intent details = shadowOf(a).getNextStartedActivity();
		assertEquals("college", details.getStringExtra("type"));
		assertEquals("d02", details.getStringExtra("id"));
		ListView students = (ListView) Robolectric.buildActivity(WelcomeStatsNoRegisteDetailsActivity.class, details)
				.setup().get().findViewById(R.id.table1);
		waitFor(() -> students.getAdapter() != null);
		// Three rows here: row 1 holds major, home place and name.
		assertEquals(3, students.getAdapter().getCount());
		assertEquals("会计|浙江温州|陈静", row(students, 1));
	}

	/**
	 * Only an ACTION_DOWN of Enter is sent. That is enough for the field's key handling to start
	 * the search.
	 */
	private static void search(WelcomeSearchActivity a, String key) {
		EditText text = (EditText) a.findViewById(R.id.searchtext);
		text.setText(key);
		text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void searchByNameOpensTheStudentsWelcome() {
		WelcomeSearchActivity a = open(WelcomeSearchActivity.class, "2024");
		ListView list = (ListView) a.findViewById(R.id.listView);
		// A name with no match hides the list (GONE) instead of showing it empty.
		search(a, "无此人");
		waitFor(() -> list.getVisibility() == View.GONE);
		search(a, "王明");
		waitFor(() -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, list.getVisibility());
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("王明|20240001|信息工程学院", row(list, 0));
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The intent is checked by class name alone. It opens the student's welcome record with
		// that student's "idUser" and a "searchtype" of "1".
		assertEquals("com.dk.mp.apps.welcome.activity.WelDoActivity", intent.getComponent().getClassName());
		assertEquals("ws001", intent.getStringExtra("idUser"));
		assertEquals("1", intent.getStringExtra("searchtype"));
		EditText text = (EditText) a.findViewById(R.id.searchtext);
		text.setText("无此人");
		// The IME search action runs the same search as Enter, so the no-match result hides the
		// list again.
		text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getVisibility() == View.GONE);
	}

	@Test
	public void searchPromptsForAKeyAndEndsOnAnAnswerWithoutList() {
		WelcomeSearchActivity a = open(WelcomeSearchActivity.class, "1999");
		// An empty key is refused at once with a toast, so no wait is needed before the assertion.
		search(a, "");
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		search(a, "王");
		// With batch "1999" the search for "王" ends on the failure toast. The progress dialog must
		// be closed afterwards, and no list check is made.
		waitFor(() -> "网络访问失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
