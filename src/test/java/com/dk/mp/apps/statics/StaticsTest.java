/*
 * Tests the graduate leave-school statistics screens. LeaveStaticActivity hosts the link, school,
 * department, professinal and class tabs. Each tab's activity is built from the intent its tab
 * spec holds, then checked through its chart data and the rows of its market_list_view. The search
 * screen collects a batch, and for every mode except whole-school a department, before starting
 * ClassActivity or SchoolActivity with pcid, dipartid and name extras. Further cases cover
 * MarketListView's fixed name column beside its scrolling counts, switching tabs from the title
 * popup, logging out in main mode, and an empty batch list.
 */
package com.dk.mp.apps.statics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dk.mp.apps.statics.activity.ClassActivity;
import com.dk.mp.apps.statics.activity.DepartmentActivity;
import com.dk.mp.apps.statics.activity.LeaveSearchActivity;
import com.dk.mp.apps.statics.activity.LeaveStaticActivity;
import com.dk.mp.apps.statics.activity.SchoolActivity;
import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.test.BackendTest;
import com.example.mp_leaveschstas.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class StaticsTest extends BackendTest {

	/** Opens the screen and waits for its rows. */
	static Activity open(Intent intent) throws Exception {
		// The activity class comes from the intent's component, so open works for both tab intents
		// and hand-built ones. The cast fails if that class is not an Activity.
		Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		final Activity a = Robolectric.buildActivity(c, intent).setup().get();
		// Rows load asynchronously, and a non-null adapter is the sign that they have arrived.
		waitFor(() -> ((ListView) a.findViewById(R.id.market_list_view)).getAdapter() != null);
		return a;
	}

	/** Each row of the list as "item1 item2 item3 item4". */
	static List<String> rows(Activity a) {
		ListView list = (ListView) a.findViewById(R.id.market_list_view);
		Adapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			View v = adapter.getView(i, null, list);
			String row = "";
			for (int id : new int[] { R.id.item1, R.id.item2, R.id.item3, R.id.item4 })
				row += ((TextView) v.findViewById(id)).getText() + " ";
			// Cells are joined with spaces and runs of spaces are collapsed, so empty cells
			// vanish. A school row with only two filled cells reads as "离校总人数 6", with no trailing
			// blanks.
			rows.add(row.trim().replaceAll(" +", " "));
		}
		return rows;
	}

	/** The chart's data as "label=value" per entry. */
	static String chart(ChartData<?> data) {
		List<String> out = new ArrayList<String>();
		for (Entry e : data.getDataSetByIndex(0).getYVals())
			out.add(data.getXVals().get(e.getXIndex()) + "=" + (int) e.getVal());
		return out.toString();
	}

	/** The screen that the tab starts, opened as the tab opens it. */
	static Activity tab(LeaveStaticActivity main, String tag) throws Exception {
		// Reads the tab spec's content intent instead of the current tab, so any tab can be opened
		// whichever one is selected.
		return open(shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
	}

	@Test
	public void tabsShowChartsAndRowsOfTheFirstBatch() throws Exception {
		LeaveStaticActivity main = Robolectric.buildActivity(LeaveStaticActivity.class, new Intent("lxtj")).setup().get();
		// Opening with the lxtj action selects the link tab first.
		assertEquals("link", main.getTabHost().getCurrentTabTag());
		Activity link = tab(main, "link");
		// The bars are the second column of the rows: 5, 5 and 3 completed out of 6, 6 and 5.
		assertEquals("[图书馆还书=5, 宿舍退房=5, 财务结算=3]", chart(((BarChart) link.findViewById(R.id.chart1)).getData()));
		assertEquals("[图书馆还书 6 5 1, 宿舍退房 6 5 1, 财务结算 5 3 2]", rows(link).toString());

		Activity school = tab(main, "school");
		PieChart pie = (PieChart) school.findViewById(R.id.chart2);
		assertEquals(View.VISIBLE, pie.getVisibility());
		// The pie splits the 6 students into 3 done and 3 not done, the same figures as the rows,
		// which gives 50.0%.
		assertEquals("[已办理=3, 未办理=3]", chart(pie.getData()));
		assertEquals("[离校总人数 6, 已离校人数 3, 未离校人数 3, 已离校百分比 50.0%]", rows(school).toString());

		Activity dept = tab(main, "department");
		// Department labels are the first three characters of the name, so 信息工程学院 becomes 信息工. The
		// values are again the second column.
		assertEquals("[信息工=2, 经济管=1]", chart(((BarChart) dept.findViewById(R.id.chart1)).getData()));
		assertEquals("[信息工程学院 4 2 2, 经济管理学院 2 1 1]", rows(dept).toString());

		Activity prof = tab(main, "professinal");
		// This chart gives column totals instead of one bar per row: 3+1=4, 2+0=2 and 1+1=2.
		assertEquals("[总离校人数=4, 已离校人数=2, 未离校人数=2]", chart(((BarChart) prof.findViewById(R.id.chart1)).getData()));
		assertEquals("[软件技术 3 2 1, 网络技术 1 0 1]", rows(prof).toString());

		Activity cls = tab(main, "class");
		assertEquals("[软件1班 2 1 1, 软件2班 1 1 0, 网络1班 1 0 1]", rows(cls).toString());
	}

	/** More bars than Utils.AllColors has colours: the colours repeat. */
	@Test
	public void moreStepsAndDepartmentsThanColoursStillChart() throws Exception {
		// Adds 25 departments and 25 flow steps to the server's statics part before the screen is
		// built, so the first fetch already includes them.
		JsonObject statics = server.part("statics");
		for (int i = 0; i < 25; i++) {
			JsonObject depart = new JsonObject();
			depart.addProperty("id", "x" + i);
			depart.addProperty("name", "学院" + i);
			statics.getAsJsonArray("departs").add(depart);
			statics.getAsJsonArray("flows").add("环节" + i);
		}
		LeaveStaticActivity main = Robolectric.buildActivity(LeaveStaticActivity.class, new Intent("lxtj")).setup().get();
		// 3 steps plus 25 gives 28 rows, and 2 departments plus 25 gives 27. Both charts must
		// still build when their bars outnumber the colours.
		assertEquals(28, rows(tab(main, "link")).size());
		assertEquals(27, rows(tab(main, "department")).size());
	}

	@Test
	public void classStatisticsOfTheChosenBatchAndDepartment() throws Exception {
		// The extra key is spelled dipartid, and the screen title is taken from name.
		Intent intent = new Intent().putExtra("pcid", "pc2024").putExtra("dipartid", "d01").putExtra("name", "2024届毕业生离校");
		Activity a = open(intent.setClass(RuntimeEnvironment.getApplication(), ClassActivity.class));
		assertEquals("2024届毕业生离校", ((TextView) a.findViewById(R.id.title)).getText().toString());
		assertEquals("[软件1班 2 1 1, 软件2班 1 1 0, 网络1班 1 0 1]", rows(a).toString());
		// The bars are the sums of the class rows' columns: 2+1+1=4, 1+1+0=2 and 1+0+1=2.
		assertEquals("[总离校人数=4, 已离校人数=2, 未离校人数=2]", chart(((BarChart) a.findViewById(R.id.chart1)).getData()));

		// A different batch and department give a different class list, which shows that both
		// extras reach the query.
		a = open(new Intent(RuntimeEnvironment.getApplication(), ClassActivity.class).putExtra("pcid", "pc2023").putExtra("dipartid", "d02"));
		assertEquals("[会计2班 1 1 0]", rows(a).toString());
	}

	@Test
	public void searchPicksBatchAndDepartmentAndOpensTheScreen() {
		final Activity a = Robolectric.buildActivity(LeaveSearchActivity.class, new Intent().putExtra("title", "按班级统计")).setup().get();
		final ListView batches = (ListView) a.findViewById(R.id.list1), departs = (ListView) a.findViewById(R.id.list2);
		waitFor(() -> departs.getAdapter() != null);
		// For the class title, the department list dlist is visible.
		assertEquals(View.VISIBLE, a.findViewById(R.id.dlist).getVisibility());
		View ok = a.findViewById(R.id.right_txt);
		// OK with nothing chosen asks for a batch first. Once a batch is chosen it asks for a
		// department, and nothing starts until both are set.
		ok.performClick();
		assertEquals("请选择批次", ShadowToast.getTextOfLatestToast());
		batches.performItemClick(null, 1, 1);
		// The chosen batch row shows its tc marker.
		assertEquals(View.VISIBLE, batches.getAdapter().getView(1, null, batches).findViewById(R.id.tc).getVisibility());
		ok.performClick();
		assertEquals("请选择院系", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		departs.performItemClick(null, 1, 1);
		ok.performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ClassActivity.class.getName(), next.getComponent().getClassName());
		// Batch 1 and department 1 map to pc2023 and d02, and name carries the batch's display
		// name.
		assertEquals(Arrays.asList("pc2023", "d02", "2023届毕业生离校"),
				Arrays.asList(next.getStringExtra("pcid"), next.getStringExtra("dipartid"), next.getStringExtra("name")));
	}

	@Test
	public void searchForWholeSchoolNeedsNoDepartment() {
		final Activity a = Robolectric.buildActivity(LeaveSearchActivity.class, new Intent().putExtra("title", "按全校统计")).setup().get();
		final ListView batches = (ListView) a.findViewById(R.id.list1);
		waitFor(() -> batches.getAdapter() != null);
		// Whole-school mode hides dlist, and OK needs only a batch. Batch 0 is pc2024.
		assertEquals(View.GONE, a.findViewById(R.id.dlist).getVisibility());
		batches.performItemClick(null, 0, 0);
		a.findViewById(R.id.right_txt).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(SchoolActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("pc2024", next.getStringExtra("pcid"));
	}

	@Test
	public void marketListViewShowsFixedNameColumnAndScrollingCounts() {
		// Built inside a bare Activity, so the table is tested without any backend data.
		MarketListView table = new MarketListView(Robolectric.buildActivity(Activity.class).setup().get());
		// The first title goes to the fixed column and the other three to the scrolling header.
		table.setTitle(Arrays.asList("院系名称", "应办人数", "通过人数", "未离校数"));
		List<LeaveMessage> rows = new ArrayList<LeaveMessage>();
		for (String name : new String[] { "信息工程学院", "经济管理学院" }) {
			LeaveMessage m = new LeaveMessage();
			m.setName(name);
			m.setTotal(4);
			m.setLeave(3);
			m.setNoLeave(1);
			rows.add(m);
		}
		table.setModel(rows);
		LinearLayout fixTitle = (LinearLayout) table.findViewById(R.id.market_title_fix_name);
		LinearLayout moveTitle = (LinearLayout) table.findViewById(R.id.market_horizontal_moveable_title);
		assertEquals("院系名称", ((TextView) ((ViewGroup) fixTitle.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals(3, ((ViewGroup) moveTitle.getChildAt(0)).getChildCount());
		ViewGroup fix = (ViewGroup) ((LinearLayout) table.findViewById(R.id.market_title_fix_content)).getChildAt(0);
		ViewGroup move = (ViewGroup) ((LinearLayout) table.findViewById(R.id.market_horizontal_moveable_content)).getChildAt(0);
		assertEquals(2, fix.getChildCount());
		// Row 1 of the fixed column holds the second name, and row 1 of the scrolling part holds
		// its total, leave and noLeave counts.
		assertEquals("经济管理学院", ((TextView) ((ViewGroup) fix.getChildAt(1)).getChildAt(0)).getText().toString());
		assertEquals("4 3 1", Arrays.asList(0, 1, 2).stream()
				.map(i -> ((TextView) ((ViewGroup) move.getChildAt(1)).getChildAt(i)).getText().toString())
				.reduce((x, y) -> x + " " + y).get());
		// A null model clears the fixed content instead of failing.
		table.setModel(null);
		assertEquals(0, ((LinearLayout) table.findViewById(R.id.market_title_fix_content)).getChildCount());
	}

	@Test
	public void titlePopupSwitchesTheTabAndSearchGetsItsTitle() {
		LeaveStaticActivity a = Robolectric.buildActivity(LeaveStaticActivity.class, new Intent("lxtj")).setup().get();
		assertEquals("link", a.getTabHost().getCurrentTabTag());
		// lys opens the title popup. Position 2 selects the department tab, and position 4 selects
		// the class tab.
		a.findViewById(R.id.lys).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.a)).performItemClick(null, 2, 2);
		// Idling the main looper runs the work still pending from the click before the title and
		// tab are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("按院系统计", ((TextView) a.findViewById(R.id.title)).getText().toString());
		assertEquals("department", a.getTabHost().getCurrentTabTag());
		assertEquals(DepartmentActivity.class.getName(),
				shadowOf(shadowOf(a.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
		assertFalse(popup.isShowing());
		// rights starts the search screen with the current title, which sets that screen's mode as
		// the search tests show.
		a.findViewById(R.id.rights).performClick();
		assertEquals("按院系统计", shadowOf(a).getNextStartedActivity().getStringExtra("title"));
		a.findViewById(R.id.lys).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((ListView) popup.getContentView().findViewById(R.id.a)).performItemClick(null, 4, 4);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("按班级统计", ((TextView) a.findViewById(R.id.title)).getText().toString());
		assertEquals(ClassActivity.class.getName(),
				shadowOf(shadowOf(a.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
	}

	@Test
	public void logoutInMainModeClearsTheLoginAndGoesToSplash() {
		CoreSharedPreferencesHelper prefs = new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication());
		// A stored login gives the logout something to clear.
		prefs.setLoginMsg("t001", "123456");
		// With main set to true, the backs button reads as a logout button.
		final LeaveStaticActivity a = Robolectric.buildActivity(LeaveStaticActivity.class, new Intent().putExtra("main", true)).setup().get();
		Button logout = (Button) a.findViewById(R.id.backs);
		assertEquals("注销", logout.getText().toString());
		logout.performClick();
		waitFor(() -> a.isFinishing());
		assertNull(prefs.getLoginMsg());
		assertEquals("com.dk.mp.splash.SplashActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void searchWithoutBatchesSaysSo() {
		// Replacing batches with an empty array makes the search screen toast that no batches were
		// found.
		server.part("statics").add("batches", new JsonArray());
		Robolectric.buildActivity(LeaveSearchActivity.class, new Intent().putExtra("title", "办理环节统计")).setup();
		waitFor(() -> "没有查询到批次信息".equals(ShadowToast.getTextOfLatestToast()));
	}
}
