/*
 * Drives the research screens against the local test backend: the menu tiles, the paged results,
 * papers and project lists, keyword search, the detail and info rows that open web pages, and the
 * fund figures. The static helpers start an activity through its full lifecycle, read views, count
 * and build data rows, and pop the next started intent. Each test clicks a view and then uses next
 * to check which screen and extras were asked for. Some tests edit the backend's ky data before
 * starting a screen, so the screen's first request already sees the change.
 */
package com.dk.mp.apps.ky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.ky.activity.KyMainActivity;
import com.dk.mp.apps.ky.activity.KycgDetailActivity;
import com.dk.mp.apps.ky.activity.KycgListActivity;
import com.dk.mp.apps.ky.activity.KycgQueryActivity;
import com.dk.mp.apps.ky.activity.KyjfDetailActivity;
import com.dk.mp.apps.ky.activity.KyjfDzjeActivity;
import com.dk.mp.apps.ky.activity.KyjfInfoActivity;
import com.dk.mp.apps.ky.activity.KyjfListActivity;
import com.dk.mp.apps.ky.activity.KyjfZcjeActivity;
import com.dk.mp.apps.ky.activity.KyjxcxActivity;
import com.dk.mp.apps.ky.activity.KyxmActivity;
import com.dk.mp.apps.ky.entity.Kyjfmx;
import com.dk.mp.apps.ky.http.HttpUtil;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonArray;
import com.lidroid.xutils.http.ResponseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

public class KyTest extends BackendTest {
	static final String ROOT = "http://localhost:18089/";

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static <T extends Activity> T start(Class<T> c) {
		return start(c, new Intent());
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The shown rows of the list (header and footer left out). */
	static int rows(ListView lv) {
		// Subtracts the header and footer views from the adapter count, so an adapter count of 7
		// with one header and one footer is 5 data rows; a list without an adapter yet counts as
		// 0, which lets loaded poll it before the first response.
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/** The text of view id in data row i of the list. */
	static String cell(ListView lv, int i, int id) {
		// Shifts the index past the header views so that i names a data row; the row view is built
		// fresh from the adapter rather than taken from the screen.
		View row = lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static ListView loaded(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.listView);
		// An empty list never passes this wait, so the empty-result and failure tests poll other
		// views instead.
		waitFor(() -> rows(lv) > 0);
		return lv;
	}

	static Intent next(Activity a, Class<?> c) {
		// Robolectric's getNextStartedActivity removes the intent it returns, so calls must follow
		// the clicks in order; a click that started nothing gives null here and fails at
		// getComponent.
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}

	@Test
	public void mainTilesOpenTheirScreens() {
		KyMainActivity a = start(KyMainActivity.class, new Intent("ky").putExtra("title", "科研"));
		assertEquals("科研", text(a, R.id.title));
		a.findViewById(R.id.lw).performClick();
		// The papers tile passes the type lunwen, while the results tile passes no type at all.
		assertEquals("lunwen", next(a, KycgListActivity.class).getStringExtra("type"));
		a.findViewById(R.id.cg).performClick();
		assertNull(next(a, KycgListActivity.class).getStringExtra("type"));
		a.findViewById(R.id.jf).performClick();
		next(a, KyxmActivity.class);
		a.findViewById(R.id.jx).performClick();
		next(a, KyjxcxActivity.class);
		a.findViewById(R.id.jfcx).performClick();
		next(a, KyjfListActivity.class);
	}

	@Test
	public void resultsListShowsResultsAndOpensDetail() {
		KycgListActivity a = start(KycgListActivity.class);
		ListView lv = loaded(a);
		assertEquals("成果查询", text(a, R.id.title));
		assertEquals(5, rows(lv));
		assertEquals("成果名称：", cell(lv, 0, R.id.mctext));
		assertEquals("校园网络安全监测系统", cell(lv, 0, R.id.mc));
		assertEquals("软件著作权", cell(lv, 0, R.id.lx));
		// Position 1 opens cg1, the first data row, so item positions count the header row ahead
		// of the data.
		lv.performItemClick(null, 1, 1);
		Intent i = next(a, KycgDetailActivity.class);
		assertEquals("cg1", i.getStringExtra("id"));
		assertEquals("校园网络安全监测系统", i.getStringExtra("title"));
	}

	@Test
	public void papersListShowsPapersAndOpensSearch() {
		KycgListActivity a = start(KycgListActivity.class, new Intent().putExtra("type", "lunwen"));
		ListView lv = loaded(a);
		assertEquals("论文查询", text(a, R.id.title));
		assertEquals(2, rows(lv));
		assertEquals("论文名称：", cell(lv, 0, R.id.mctext));
		assertEquals("期刊论文", cell(lv, 0, R.id.lx));
		a.right.performClick();
		assertEquals("lunwen", next(a, KycgQueryActivity.class).getStringExtra("type"));
	}

	@Test
	public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
		KycgListActivity a = start(KycgListActivity.class);
		ListView lv = loaded(a);
		// The first page holds 5 rows and the second only 1, giving 6 after one load more; that
		// short page hides the load-more footer, and a refresh starts again at 5 rows with the
		// footer back.
		a.onLoadMore();
		waitFor(() -> rows(lv) == 6);
		assertEquals("数控机床故障诊断方法", cell(lv, 5, R.id.mc));
		assertEquals(View.GONE, footer(lv));
		a.onRefresh();
		waitFor(() -> rows(lv) == 5);
		assertEquals(View.VISIBLE, footer(lv));

		// the project list too: 6 projects of type 1, the footer comes back after a refresh
		JsonArray jf = server.part("ky").getAsJsonArray("jf");
		// Four deep copies of the first project are added so the project list also spans more than
		// one page before its screen starts.
		for (int k = 0; k < 4; k++) jf.add(jf.get(0).deepCopy());
		KyjfListActivity p = start(KyjfListActivity.class);
		ListView plv = loaded(p);
		p.onLoadMore();
		waitFor(() -> rows(plv) == 6);
		assertEquals(View.GONE, footer(plv));
		p.onRefresh();
		waitFor(() -> rows(plv) == 5);
		assertEquals(View.VISIBLE, footer(plv));
	}

	static int footer(ListView lv) {
		return lv.findViewById(R.id.xlistview_footer_content).getVisibility();
	}

	@Test
	public void emptyListShowsTheNoDataView() {
		// Gson's JsonObject.add replaces the existing cg member with an empty array, so the list
		// request returns no rows.
		server.part("ky").add("cg", new JsonArray());
		KycgListActivity a = start(KycgListActivity.class);
		waitFor(() -> a.findViewById(R.id.person_nodata).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, a.findViewById(R.id.listView).getVisibility());
	}

	@Test
	public void searchShowsMatchesAndAnEmptyKeyPrompts() {
		KycgQueryActivity a = start(KycgQueryActivity.class);
		EditText key = (EditText) a.findViewById(R.id.key);
		// The empty-key toast is asserted straight after the call, without waiting.
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		key.setText("校园");
		shadowOf(a).setCurrentFocus(key);
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView lv = loaded(a);
		assertEquals(2, rows(lv));
		assertEquals("基于云计算的校园网络安全研究", cell(lv, 1, R.id.mc));
		// Position 2 is data row 1 once the header row is counted, and it opens lw1.
		lv.performItemClick(null, 2, 2);
		assertEquals("lw1", next(a, KycgDetailActivity.class).getStringExtra("id"));
		assertEquals(View.GONE, footer(lv));
		// a later search with two pages offers the next page again
		key.setText("老师");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> rows(lv) == 5);
		assertEquals(View.VISIBLE, footer(lv));
	}

	@Test
	public void paperSearchKeepsPapersAndHitsAfterAMissShow() {
		KycgQueryActivity a = start(KycgQueryActivity.class, new Intent().putExtra("type", "lunwen"));
		EditText key = (EditText) a.findViewById(R.id.key);
		shadowOf(a).setCurrentFocus(key);
		key.setText("无此成果");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// The wait checks for null first because the failure view may not be in the layout yet.
		waitFor(() -> a.findViewById(R.id.fail_txt) != null && a.findViewById(R.id.fail_txt).isShown());
		key.setText("老师");
		key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		ListView lv = loaded(a);
		assertEquals(2, rows(lv));
		assertEquals("论文名称：", cell(lv, 0, R.id.mctext));
		// A later hit hides the failure view again, and the papers type is kept through both
		// searches and passed on to the detail screen.
		assertEquals(false, a.findViewById(R.id.fail_txt).isShown());
		lv.performItemClick(null, 1, 1);
		Intent i = next(a, KycgDetailActivity.class);
		assertEquals("lw1", i.getStringExtra("id"));
		assertEquals("lunwen", i.getStringExtra("type"));
	}

	@Test
	public void resultDetailRowsOpenTheirPages() {
		KycgDetailActivity a = start(KycgDetailActivity.class,
				new Intent().putExtra("id", "cg1").putExtra("title", "校园网络安全监测系统"));
		assertEquals("成果名称 : 校园网络安全监测系统", text(a, R.id.mc));
		int[] ids = {R.id.jbxx, R.id.syqk, R.id.yyqk, R.id.ytxm};
		// The basic-info row opens the bare URL, and each other row appends its own type parameter
		// after the same id.
		String[] urls = {"", "&type=syqk", "&type=yyqk", "&type=ytxm"};
		for (int k = 0; k < ids.length; k++) {
			a.findViewById(ids[k]).performClick();
			assertEquals(ROOT + "apps/ky/base?id=cg1" + urls[k], next(a, HttpWebActivity.class).getStringExtra("url"));
		}
	}

	@Test
	public void eachProjectTabShowsItsType() {
		KyxmActivity a = start(KyxmActivity.class);
		String[] names = {"纵向", "横向"}, kinds = {"省级纵向", "横向合作"};
		for (int t = 0; t < 2; t++) {
			// Tabs are tagged by their index as strings, 0 and 1; each tab's content intent is
			// started as its own list screen to check the kind of project it shows.
			ShadowTabHost.ShadowTabSpec tab = shadowOf(shadowOf(a.getTabHost()).getSpecByTag("" + t));
			assertEquals(names[t], tab.getIndicatorLabel());
			ListView lv = loaded(start(KyjfListActivity.class, tab.getContentAsIntent()));
			assertEquals(kinds[t], cell(lv, 0, R.id.kyjf_xmfl));
		}
	}

	@Test
	public void projectInfoRowsOpenTheirPages() {
		KyjfInfoActivity a = start(KyjfInfoActivity.class, new Intent().putExtra("KYJFID", "jf1"));
		int[] ids = {R.id.lxxx, R.id.xmwd, R.id.xmys, R.id.xmjy, R.id.yscg, R.id.dzjf, R.id.zcjf, R.id.ndgzl};
		// The paths match the row ids one for one, except that the xmjy row opens the syjy path.
		String[] paths = {"lxxx", "xmwd", "xmys", "syjy", "yscg", "dzjf", "zcjf", "ndgzl"};
		for (int k = 0; k < ids.length; k++) {
			a.findViewById(ids[k]).performClick();
			assertEquals(ROOT + "apps/ky/" + paths[k] + "?id=jf1", next(a, HttpWebActivity.class).getStringExtra("url"));
		}
	}

	@Test
	public void fundDetailComputesTheBalanceAndOpensTheAmounts() {
		KyjfListActivity list = start(KyjfListActivity.class);
		ListView lv = loaded(list);
		// Adapter position 1 is the first data row, project jf1; its detail button opens the info
		// screen and its title opens the fund detail.
		View row = lv.getAdapter().getView(1, null, lv);
		row.findViewById(R.id.kyjf_mx).performClick();
		assertEquals("jf1", next(list, KyjfInfoActivity.class).getStringExtra("KYJFID"));
		row.findViewById(R.id.jfcx_title).performClick();
		// The intent popped from the list is replayed to start the detail screen, so the test runs
		// with exactly the extras the list passed.
		KyjfDetailActivity a = start(KyjfDetailActivity.class, next(list, KyjfDetailActivity.class));
		waitFor(() -> text(a, R.id.jfmx_jfye).length() > 0);
		// The balance 49999.5 is the 80000 received minus the 30000.5 spent; both amount screens
		// repeat it beside their own figure, and the received side also shows the contract total
		// of 100000.
		assertEquals("80000", text(a, R.id.jfmx_dzje));
		assertEquals("49999.5", text(a, R.id.jfmx_jfye));
		a.findViewById(R.id.rel_dzje).performClick();
		Activity dz = start(KyjfDzjeActivity.class, next(a, KyjfDzjeActivity.class));
		assertEquals("100000", text(dz, R.id.jfmx_htzje));
		assertEquals("49999.5", text(dz, R.id.jfmx_ye));
		a.findViewById(R.id.rel_zcje).performClick();
		Activity zc = start(KyjfZcjeActivity.class, next(a, KyjfZcjeActivity.class));
		assertEquals("30000.5", text(zc, R.id.jfmx_zcje));
		assertEquals("49999.5", text(zc, R.id.jfmx_ye));
	}

	@Test
	public void anEmptyAmountCountsAsZero() {
		KyjfListActivity list = start(KyjfListActivity.class);
		ListView lv = loaded(list);
		// Position 2 is the second data row, whose fund record has an empty amount; counted as 0,
		// it leaves the balance printed as the double 20000.0.
		lv.getAdapter().getView(2, null, lv).findViewById(R.id.jfcx_title).performClick();
		KyjfDetailActivity a = start(KyjfDetailActivity.class, next(list, KyjfDetailActivity.class));
		waitFor(() -> text(a, R.id.jfmx_jfye).length() > 0);
		assertEquals("20000.0", text(a, R.id.jfmx_jfye));
	}

	@Test
	public void performancePageLoads() {
		KyjxcxActivity a = start(KyjxcxActivity.class);
		assertEquals(ROOT + "apps/ky/jxcx", shadowOf((WebView) a.findViewById(R.id.kyjxcxwebview)).getLastLoadedUrl());
	}

	@Test
	public void fundDetailRecordParses() {
		Kyjfmx m = HttpUtil.getKyjfMx(new ResponseInfo<String>(
				"{\"data\":{\"date\":\"2015-03-01\",\"zy\":\"拨款\",\"dzje\":\"800\",\"zcje\":\"200\",\"jfye\":\"600\",\"zje\":\"1000\"}}"));
		assertEquals("拨款", m.getZy());
		assertEquals("600", m.getJfye());
		assertEquals("1000", m.getZje());
		// A body that is not JSON gives null rather than an exception.
		assertNull(HttpUtil.getKyjfMx(new ResponseInfo<String>("not json")));
	}
}
