/*
 * Checks the library screens against the test backend: borrowed books, the paged loan history and
 * the book search, plus the search shortcut on two screens. rows and failText read the list and
 * the failure view. net lets a test take the device offline and back by swapping the active
 * network info.
 */
package com.dk.mp.apps.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.apps.library.ui.LibraryMainActivity;
import com.dk.mp.apps.library.ui.LibraryRecordActivity;
import com.dk.mp.apps.library.ui.LibraryRecordHistoryActivity;
import com.dk.mp.apps.library.ui.LibrarySearchActivity;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LibraryTest extends BackendTest {

	private static int rows(Activity a) {
		ListView l = (ListView) a.findViewById(R.id.listView);
		// This is the adapter count minus header and footer views; a missing adapter reads as 0
		// rows.
		return l.getAdapter() == null ? 0 : l.getAdapter().getCount() - l.getHeaderViewsCount() - l.getFooterViewsCount();
	}

	private static String failText(Activity a) {
		TextView t = (TextView) a.findViewById(com.dk.mp.core.R.id.fail_txt);
		// Returns null while the failure view is not in the layout, so waits can poll it before
		// any failure.
		return t == null ? null : t.getText().toString();
	}

	private static ConnectivityManager net() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void borrowedBooksShowAndBothScreensOpenTheSearch() {
		login("s001", "654321");
		LibraryRecordActivity a = Robolectric.buildActivity(LibraryRecordActivity.class).setup().get();
		waitFor(() -> rows(a) == 2);
		assertEquals("Android开发艺术探索", ((BookRecord) ((ListView) a.findViewById(R.id.listView)).getAdapter().getItem(0)).getName());
		LibraryMainActivity main = Robolectric.buildActivity(LibraryMainActivity.class).setup().get();
		// The record screen and the main screen both open the search screen from the same
		// right-hand text.
		for (Activity screen : new Activity[] {a, main}) {
			screen.findViewById(R.id.right_txt).performClick();
			assertEquals(LibrarySearchActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void noBorrowedBooksShowTheNoDataView() {
		login("t001", "123456");
		LibraryRecordActivity a = Robolectric.buildActivity(LibraryRecordActivity.class).setup().get();
		waitFor(() -> "暂无再借图书".equals(failText(a)));
	}

	@Test
	public void historyPagesBy20StopsAndAsksAnUnsentOrEmptyPageAgain() {
		login("s001", "654321");
		LibraryRecordHistoryActivity a = Robolectric.buildActivity(LibraryRecordHistoryActivity.class).setup().get();
		waitFor(() -> rows(a) == 20);
		// The current network is kept so it can be restored after the offline attempt.
		NetworkInfo online = net().getActiveNetworkInfo();
		shadowOf(net()).setActiveNetworkInfo(null);
		// With no active network this load more gets nothing, and the next call must still ask for
		// page 2 rather than skip it.
		a.onLoadMore();
		shadowOf(net()).setActiveNetworkInfo(online);
		a.onLoadMore();
		// Pages hold 20 rows, so the 25 loans arrive as 20 and then 5.
		waitFor(() -> rows(a) == 25);
		// Page 3 comes back empty: a toast and no new rows, while the list still asks for that
		// page on the next load more.
		a.onLoadMore();
		waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(25, rows(a));
		// 16 more loans push the oldest row onto page 3
		JsonObject loan = new JsonObject();
		loan.addProperty("userId", "s001");
		loan.addProperty("bookId", "b02");
		loan.addProperty("borrowTime", "2016-10-01");
		loan.addProperty("returnTime", "2016-11-01");
		loan.addProperty("returned", true);
		// The same JsonObject is added 16 times; 25 plus 16 makes 41 loans, so at 20 per page page
		// 3 now holds 1 row and the list grows to 26.
		for (int i = 0; i < 16; i++) server.part("library").getAsJsonArray("loans").add(loan);
		a.onLoadMore();
		waitFor(() -> rows(a) == 26);
	}

	@Test
	public void searchFindsBooksByKey() {
		LibrarySearchActivity a = Robolectric.buildActivity(LibrarySearchActivity.class).setup().get();
		((TextView) a.findViewById(R.id.search_Keywords)).setText("路遥");
		a.findViewById(R.id.right_txt).performClick();
		waitFor(() -> rows(a) == 1);
		assertEquals("平凡的世界", ((BookRecord) ((ListView) a.findViewById(R.id.listView)).getAdapter().getItem(0)).getName());
		((TextView) a.findViewById(R.id.search_Keywords)).setText("不存在的书");
		a.findViewById(R.id.right_txt).performClick();
		waitFor(() -> rows(a) == 0 && "没有找到相关图书".equals(failText(a)));
	}
}
