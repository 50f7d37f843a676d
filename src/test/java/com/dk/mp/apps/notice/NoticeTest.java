/*
 * Drives the notice, bulletin and student-work screens against the test backend. The helpers start
 * a screen through its lifecycle, read text from an activity or from a row view, and count and
 * build data rows past the list's header. detail starts a notice detail screen and waits until it
 * shows either a title or the failure view. One test swaps the notice list route for one that
 * throws, so that the failure toast appears.
 */
package com.dk.mp.apps.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.bulletin.BulletinActivity;
import com.dk.mp.apps.bulletin.BulletinInfoActivity;
import com.dk.mp.apps.sw.SwMainActivity;
import com.dk.mp.core.R;
import com.dk.mp.test.BackendTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Notices (paged list, detail with attachments), bulletins (colours, read on tap) and the student-work list. */
public class NoticeTest extends BackendTest {

	static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	static int rows(ListView lv) {
		return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	static View row(ListView lv, int i) {
		// Row index i is shifted past the header views, and the view is built fresh from the
		// adapter.
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	static ListView loaded(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.listView);
		waitFor(() -> rows(lv) > 0);
		return lv;
	}

	static NoticeDetailActivity detail(String id) {
		NoticeDetailActivity a = start(NoticeDetailActivity.class, new Intent().putExtra("id", id));
		// The wait ends on either outcome, so the same helper serves both known and unknown ids.
		waitFor(() -> a.findViewById(R.id.fail_txt) != null || !text(a, R.id.infotitle).isEmpty());
		return a;
	}

	@Test
	public void noticesListNewestFirstAndPage() {
		NoticeListActivity a = start(NoticeListActivity.class, new Intent("notice"));
		ListView lv = loaded(a);
		assertEquals("通知公告", text(a, R.id.title));
		assertEquals(5, rows(lv));
		// The newest notice comes first, and page 1 holds 5 of the 7 notices.
		assertEquals("关于2027年元旦放假的通知", text(row(lv, 0), R.id.name));
		assertEquals("2026-12-20 09:00", text(row(lv, 0), R.id.time));
		a.onLoadMore();
		// The second page adds the last 2, for 7 rows.
		waitFor(() -> rows(lv) == 7);
		assertEquals("消防演练通知", text(row(lv, 6), R.id.name));
		a.onLoadMore();
		// This is checked without waiting, so after a short page the toast appears during the
		// load-more call itself.
		assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
		a.onRefresh();
		waitFor(() -> rows(lv) == 5);
	}

	@Test
	public void noticeOpensWithItsAttachments() {
		NoticeListActivity list = start(NoticeListActivity.class, new Intent());
		ListView lv = loaded(list);
		// Position 1 is data row 0, the first notice nt1, once the header is counted.
		lv.performItemClick(null, 1, 1);
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals("nt1", open.getStringExtra("id"));
		NoticeDetailActivity a = detail(open.getStringExtra("id"));
		assertEquals("关于2027年元旦放假的通知", text(a, R.id.infotitle));
		assertEquals("校办  2026-12-20 09:00", text(a, R.id.infotime));
		assertEquals("元旦放假时间为1月1日至1月3日。", text(a, R.id.infocontent));
		ViewGroup fjs = (ViewGroup) a.findViewById(R.id.fjs);
		assertEquals(2, fjs.getChildCount());
		assertEquals("值班表.xls", ((TextView) fjs.getChildAt(1)).getText().toString());
	}

	@Test
	public void noticeWithoutAttachmentsOrUnknownOpensWithNone() {
		NoticeDetailActivity a = detail("nt2");
		assertEquals("期末考试安排", text(a, R.id.infotitle));
		assertEquals(0, ((ViewGroup) a.findViewById(R.id.fjs)).getChildCount());
		NoticeDetailActivity unknown = detail("nt9");
		// An unknown id ends in the failure text rather than an empty detail.
		assertEquals("获取数据失败，请稍后重试", text(unknown, R.id.fail_txt));
	}

	@Test
	public void noticeListFailureShowsAMessage() {
		// The route handler throws, so the list request fails and the screen shows the
		// connection-failure toast instead of rows.
		server.route("apps/notice/list", r -> {
			throw new Exception("down");
		});
		start(NoticeListActivity.class, new Intent());
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("连接服务器失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	static int colour(View row) {
		// Reads the colour of the type label's background; the cast needs a plain ColorDrawable.
		return ((ColorDrawable) row.findViewById(R.id.type).getBackground()).getColor();
	}

	@Test
	public void bulletinsListWithColoursByTypeAndState() {
		BulletinActivity a = start(BulletinActivity.class, new Intent("dzggl").putExtra("title", "电子公告"));
		ListView lv = loaded(a);
		assertEquals("电子公告", text(a, R.id.title));
		assertEquals(5, rows(lv));
		assertEquals("2026-12-18", text(row(lv, 0), R.id.time));
		assertEquals("标题：奖学金名单", text(row(lv, 0), R.id.title));
		assertEquals("内容：2026年度奖学金获奖名单公示", text(row(lv, 0), R.id.content));
		assertEquals("公示信息", text(row(lv, 0), R.id.type));
		// Rows 0 and 1 differ by type colour, and row 2 is grey, the colour a row takes once it is
		// read, as the tap test shows.
		assertEquals(Color.rgb(0xe9, 0x3f, 0x3c), colour(row(lv, 0)));
		assertEquals(Color.rgb(0x4c, 0xb8, 0xee), colour(row(lv, 1)));
		assertEquals(Color.rgb(0xc9, 0xc9, 0xc9), colour(row(lv, 2)));
		// The second page adds one bulletin as the sixth row.
		a.onLoadMore();
		waitFor(() -> rows(lv) == 6);
		assertEquals("标题：助学金公示", text(row(lv, 5), R.id.title));
	}

	@Test
	public void tapOpensBulletinAndTurnsRowRead() throws Exception {
		BulletinActivity a = start(BulletinActivity.class, new Intent());
		ListView lv = loaded(a);
		row(lv, 1).findViewById(R.id.getInfo).performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(BulletinInfoActivity.class.getName(), open.getComponent().getClassName());
		// The item is passed on as JSON text whose state is already 0 at tap time, and the tapped
		// row in the same adapter turns grey right away.
		assertEquals("0", new JSONObject(open.getStringExtra("item")).getString("state"));
		assertEquals(Color.rgb(0xc9, 0xc9, 0xc9), colour(row(lv, 1)));
		BulletinInfoActivity info = start(BulletinInfoActivity.class, open);
		assertEquals("通知公告", text(info, R.id.title));
		assertEquals("停电通知", text(info, R.id.infotitle));
		assertEquals("2026-12-16", text(info, R.id.infotime));
		assertEquals("12月17日教学楼停电", text(info, R.id.infocontent));
	}

	@Test
	public void studentWorkListShowsNameStatusAndTime() {
		SwMainActivity a = start(SwMainActivity.class, new Intent("xsgz").putExtra("title", "学生工作"));
		ListView lv = loaded(a);
		assertEquals(3, rows(lv));
		assertEquals("勤工助学岗位申请", text(row(lv, 1), R.id.swname));
		assertEquals("审核中", text(row(lv, 1), R.id.swstatus));
		assertEquals("2026-12-02", text(row(lv, 1), R.id.swtime));
	}
}
