/*
 * Exercises the student-affairs screens: the boarder tabs and their paged lists, the name search,
 * and the dormitory-hygiene path from floor list to room grid to scoring. Static helpers start an
 * activity with setup() and read text views. They also count list rows without header or footer
 * views and check the class of the next started activity. Each screen that another one opens is
 * built from the intent that screen actually started, so the extras flow along as in the app.
 * floor() builds the extras for a room grid opened directly, without the floor list.
 */
package com.dk.mp.apps.xg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.xg.ui.ListActivity;
import com.dk.mp.apps.xg.ui.ZssdjglSearch2Activity;
import com.dk.mp.apps.xg.ui.ZssdjglTabActivity;
import com.dk.mp.apps.xg.ui.sswsdf.WsjcDetailActivity3;
import com.dk.mp.apps.xg.ui.sswsdf.XzfjActivity;
import com.dk.mp.apps.xg.ui.sswsdf.XzlcActivity;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class XgTest extends BackendTest {
	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * A missing adapter counts as zero rows, so waitFor can poll before the load has set one.
	 * Header and footer views are subtracted so that only data rows count.
	 */
	static int rows(ListView lv) {
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/**
	 * The index i is shifted past the header views, so row(lv, 0) is always the first data row.
	 */
	static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	/**
	 * Fails the test if nothing was started or the wrong screen was started. It returns the intent
	 * so the next screen can be built from it.
	 */
	static Intent next(Activity a, Class<?> c) {
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	static Intent floor(String lc) {
		return new Intent().putExtra("ssq", "q1").putExtra("ssl", "l1").putExtra("lc", lc);
	}

	@Test
	public void tabsListTheirBoardersAndPage() {
		ZssdjglTabActivity tab = start(ZssdjglTabActivity.class, new Intent("zssdj").putExtra("title", "住宿生登记"));
		// The title comes from the intent's "title" extra and is looked up in the whole window,
		// since it lives in the shared title bar.
		assertEquals("住宿生登记", text(tab.getWindow().getDecorView(), com.dk.mp.core.R.id.title));
		tab.findViewById(R.id.right_txt).performClick();
		next(tab, ZssdjglSearch2Activity.class);
		String[] names = {"周末留宿学生登记", "日常请假学生登记"};
		int[] counts = {5, 2};
		for (int t = 0; t < 2; t++) {
			// The tab specs are tagged "0" and "1". Each tab's content is an intent that starts a
			// ListActivity, and the first tab lists 5 boarders, the second 2.
			ShadowTabHost.ShadowTabSpec spec = shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("" + t));
			assertEquals(names[t], spec.getIndicatorLabel());
			ListActivity a = start(ListActivity.class, spec.getContentAsIntent());
			ListView lv = (ListView) a.findViewById(R.id.listView);
			waitFor(() -> rows(lv) > 0);
			assertEquals(counts[t], rows(lv));
		}
		ListActivity a = start(ListActivity.class, new Intent().putExtra("type", "1"));
		ListView lv = (ListView) a.findViewById(R.id.listView);
		waitFor(() -> rows(lv) > 0);
		assertEquals("王小明", text(row(lv, 0), R.id.xm));
		assertEquals("软件1班", text(row(lv, 0), R.id.bjmc));
		// A first page holds 5 rows. Loading more appends the sixth row, and refreshing drops back
		// to the first page of 5.
		a.onLoadMore();
		waitFor(() -> rows(lv) == 6);
		assertEquals("吴敏", text(row(lv, 5), R.id.xm));
		a.onRefresh();
		waitFor(() -> rows(lv) == 5);
	}

	@Test
	public void searchFindsABoarderByName() {
		// six boarders named 陈丽: the search shows them all
		JsonArray boarders = server.part("xg").getAsJsonArray("boarders");
		// deepCopy adds separate copies of the element at index 1, not the same JSON object five
		// times.
		for (int k = 0; k < 5; k++) boarders.add(boarders.get(1).deepCopy());
		ZssdjglSearch2Activity a = start(ZssdjglSearch2Activity.class, new Intent());
		// Searching with the field still empty only shows the toast and loads nothing.
		a.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
		ListView lv = (ListView) a.findViewById(R.id.listView);
		((EditText) a.findViewById(R.id.et_search_id)).setText("陈丽");
		a.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(lv) > 0);
		assertEquals(6, rows(lv));
		// Row 5, the last copy, still carries the copied student number "2015010102".
		assertEquals("2015010102", text(row(lv, 5), R.id.xh));
		((EditText) a.findViewById(R.id.et_search_id)).setText("张三");
		a.findViewById(R.id.btn_search).performClick();
		waitFor(() -> rows(lv) == 0);
		// A name with no match leaves zero rows, and the window shows the not-found text in
		// fail_txt.
		assertEquals("未找到该学生", text(a.getWindow().getDecorView(), com.dk.mp.core.R.id.fail_txt));
	}

	@Test
	public void floorListOpensTheRoomGrid() {
		XzlcActivity list = start(XzlcActivity.class, new Intent("sswsdf").putExtra("title", "宿舍卫生打分"));
		ListView floors = (ListView) list.findViewById(R.id.listView);
		waitFor(() -> rows(floors) == 2);
		floors.performItemClick(null, 0, 0);
		XzfjActivity a = start(XzfjActivity.class, next(list, XzfjActivity.class));
		ListView lv = (ListView) a.findViewById(R.id.listView);
		waitFor(() -> rows(lv) == 2);
		// The campus, area, building and floor names are looked up from the root of the view
		// hierarchy, not from the list.
		View header = a.findViewById(R.id.xqName).getRootView();
		assertEquals("本部校区", text(header, R.id.xqName));
		assertEquals("东区", text(header, R.id.ssqName));
		assertEquals("1号楼", text(header, R.id.sslName));
		assertEquals("一层", text(header, R.id.lcName));
		// A list row holds several room cards. Row 0 shows 103 in card 3 and marks only its first
		// room as done (wc1 visible, wc2 gone). The last row shows 104 in card 1 and keeps card 2
		// INVISIBLE, not GONE.
		View first = row(lv, 0), last = row(lv, 1);
		assertEquals("103", text(first, R.id.fjh3));
		assertEquals(View.VISIBLE, first.findViewById(R.id.wc1).getVisibility());
		assertEquals(View.GONE, first.findViewById(R.id.wc2).getVisibility());
		assertEquals("104", text(last, R.id.fjh1));
		assertEquals(View.INVISIBLE, last.findViewById(R.id.card2).getVisibility());
	}

	@Test
	public void scoringARoomMarksItOnReturn() {
		ActivityController<XzfjActivity> c = Robolectric.buildActivity(XzfjActivity.class, floor("l1c1")).setup();
		ListView lv = (ListView) c.get().findViewById(R.id.listView);
		waitFor(() -> rows(lv) == 2);
		// Card 2 of row 0 is room "r102", and that room's id is passed to the scoring screen as
		// "fjhid".
		row(lv, 0).findViewById(R.id.card2).performClick();
		Intent i = next(c.get(), WsjcDetailActivity3.class);
		assertEquals("r102", i.getStringExtra("fjhid"));
		WsjcDetailActivity3 d = start(WsjcDetailActivity3.class, i);
		d.findViewById(R.id.submit).performClick();
		// Submitting with an empty score is refused with a toast and the screen stays open.
		assertEquals("请输入分数", ShadowToast.getTextOfLatestToast());
		((EditText) d.findViewById(R.id.fs)).setText("95");
		d.findViewById(R.id.submit).performClick();
		waitFor(d::isFinishing);
		assertEquals("打分成功", ShadowToast.getTextOfLatestToast());
		// Pausing and resuming the room grid is what reloads it, and the test waits until row 0's
		// second card shows its done mark.
		c.pause().resume();
		waitFor(() -> row(lv, 0).findViewById(R.id.wc2).getVisibility() == View.VISIBLE);
	}

	@Test
	public void anEmptyFloorShowsNoDataWithTheFloorName() {
		// This time the grid is opened with a "wsjcDetail" JSON extra instead of the ssq, ssl and
		// lc extras, and the floor "l1c2" has no rooms.
		XzfjActivity a = start(XzfjActivity.class, new Intent().putExtra("wsjcDetail", "{\"xqName\":\"本部校区\",\"ssqId\":\"q1\","
				+ "\"ssqName\":\"东区\",\"sslId\":\"l1\",\"sslName\":\"1号楼\",\"lcId\":\"l1c2\",\"lcName\":\"二层\"}"));
		waitFor(() -> a.findViewById(com.dk.mp.core.R.id.fail_txt) != null);
		assertEquals(a.getString(com.dk.mp.core.R.string.no_data), text(a.getWindow().getDecorView(), com.dk.mp.core.R.id.fail_txt));
		assertEquals("获取房间号为空", ShadowToast.getTextOfLatestToast());
		// The floor name still comes from the extra, even though no rooms loaded.
		assertEquals("二层", text(a.getWindow().getDecorView(), R.id.lcName));
		assertEquals(0, rows((ListView) a.findViewById(R.id.listView)));
	}
}
