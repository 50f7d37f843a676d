/*
 * Covers the sign-in app. The skqd, qdcx and qdtj actions resolve to their entry activities. The
 * lesson and holiday tabs show today's three items, each with a button whose text and colour
 * reflect its status. A teacher opens an item, marks absences on the details grid and submits; the
 * record is read back from the fake server's sign part, and the tab reloads with that item ended.
 * A student's personal history loads page by page, and a page that fails because records was
 * removed is asked for again from the footer.
 */
package com.dk.mp.apps.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.sign.ui.SignDetailsActivity;
import com.dk.mp.apps.sign.ui.SignHolidayActivity;
import com.dk.mp.apps.sign.ui.SignLessonesActivity;
import com.dk.mp.apps.sign.ui.SignMainActivity;
import com.dk.mp.apps.sign.ui.SignSearchActivity;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SignTest extends BackendTest {
	/** The tab list's rows, once they have arrived. */
	static ListAdapter rows(Activity a, int id, int count) {
		ListView list = a.findViewById(id);
		// The list wraps its row adapter in a HeaderViewListAdapter because of its header or
		// footer views. Counts are therefore taken on the wrapped adapter, which excludes those
		// views; the cast fails on a list without them.
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		waitFor(() -> rows.getCount() == count);
		return rows;
	}

	static Button button(ListAdapter rows, int position, int id) {
		// Each call inflates a new row with no parent, so two calls for the same position return
		// two distinct buttons.
		return rows.getView(position, null, null).findViewById(id);
	}

	@Test
	public void theActionsOpenTheEntriesAndTheMainScreenOffersThePersonalHistory() {
		String[][] entries = { { "skqd", "sign.ui.SignMainActivity" }, { "qdcx", "search.ui.SignSearchActivity" },
				{ "qdtj", "ratio.ui.RatioDepActivity" } };
		for (String[] e : entries) {
			// Each action string must resolve through the manifest to the named activity under
			// com.dk.mp.apps.
			assertEquals("com.dk.mp.apps." + e[1], RuntimeEnvironment.getApplication().getPackageManager()
					.resolveActivity(new Intent(e[0]), 0).activityInfo.name);
		}
		SignMainActivity main = Robolectric.buildActivity(SignMainActivity.class).setup().get();
		assertEquals("上课签到", ((TextView) main.findViewById(R.id.title)).getText().toString());
		main.findViewById(R.id.right_txt).performClick();
		assertEquals(SignSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tabsListTodaysItemsWithTheButtonOfTheirStatus() {
		login("t001", "123456");
		ListAdapter lessons = rows(Robolectric.buildActivity(SignLessonesActivity.class).setup().get(), R.id.listView, 3);
		ListAdapter holidays = rows(Robolectric.buildActivity(SignHolidayActivity.class).setup().get(), R.id.listView, 3);
		// Both tabs are checked against the same expectations, each adapter paired with its own
		// button id.
		for (Object[] c : new Object[][] { { lessons, R.id.dobegin }, { holidays, R.id.doHolidaybegin } }) {
			ListAdapter rows = (ListAdapter) c[0];
			int id = (Integer) c[1];
			assertEquals("开始签到", button(rows, 0, id).getText().toString());
			// Row 0 can start and is blue (0xFF2196F3). Row 1 has ended. Row 2 has not started and
			// is grey (0xFF9C9C9C), although its label still reads as start.
			assertEquals(0xFF2196F3, button(rows, 0, id).getCurrentTextColor());
			Button ended = button(rows, 1, id), notStarted = button(rows, 2, id);
			assertEquals("签到已结束", ended.getText().toString());
			assertEquals("开始签到", notStarted.getText().toString());
			assertEquals(0xFF9C9C9C, notStarted.getCurrentTextColor());
			// Clicking an ended or not-yet-started row only gives a toast explaining why.
			ended.performClick();
			assertEquals("签到已结束哦", ShadowToast.getTextOfLatestToast());
			notStarted.performClick();
			assertEquals("签到还没有开始哦", ShadowToast.getTextOfLatestToast());
		}
	}

	/** Opens the first item of the tab, marks s001 and s002 absent, unmarks s002, submits; returns the stored record. */
	JsonObject signIn(Class<? extends Activity> tab, int buttonId) {
		login("t001", "123456");
		Activity list = Robolectric.buildActivity(tab).setup().get();
		button(rows(list, R.id.listView, 3), 0, buttonId).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		SignDetailsActivity details = Robolectric.buildActivity(SignDetailsActivity.class, open).setup().get();
		GridView grid = details.findViewById(R.id.students);
		waitFor(() -> grid.getAdapter().getCount() == 3);
		Button sign = details.findViewById(R.id.signbutton);
		// Each tap toggles one student: index 0, then 1, then 1 again gives counts of 1, 2 and 1.
		// In the stored results, s001 ends with 0 and the other two with 1.
		int[] taps = { 0, 1, 1 };
		String[] labels = { "1人旷课", "2人旷课", "1人旷课" };
		for (int i = 0; i < taps.length; i++) {
			grid.performItemClick(grid.getAdapter().getView(taps[i], null, grid), taps[i], taps[i]);
			assertEquals(labels[i], sign.getText().toString());
		}
		sign.performClick();
		// Submitting first asks for confirmation. The positive button sends the record, and the
		// screen finishes once the request succeeds.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(details::isFinishing);
		assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
		JsonArray records = server.part("sign").getAsJsonArray("records");
		// The newest record is the last one appended to the records array.
		JsonObject record = records.get(records.size() - 1).getAsJsonObject();
		assertEquals("s001,s002,s003,", record.get("userIds").getAsString());
		assertEquals("0,1,1,", record.get("results").getAsString());
		// Reopening the tab shows the first item as ended, which proves the submission changed
		// what the list loads.
		ListAdapter again = rows(Robolectric.buildActivity(tab).setup().get(), R.id.listView, 3);
		assertEquals("签到已结束", button(again, 0, buttonId).getText().toString());
		return record;
	}

	@Test
	public void lessonSignIn() {
		// signIn returns the stored record, whose kcmc field holds the lesson name.
		assertEquals("Java程序设计", signIn(SignLessonesActivity.class, R.id.dobegin).get("kcmc").getAsString());
	}

	@Test
	public void holidaySignIn() {
		assertEquals("国庆节", signIn(SignHolidayActivity.class, R.id.doHolidaybegin).get("holidayName").getAsString());
	}

	@Test
	public void personalHistoryPagesAndAFailedPageIsAskedForAgain() {
		login("s001", "654321");
		SignSearchActivity a = Robolectric.buildActivity(SignSearchActivity.class).setup().get();
		// The first page holds five rows.
		ListAdapter rows = rows(a, R.id.signsearchlist, 5);
		View row = rows.getView(0, null, null);
		assertEquals("李同学", ((TextView) row.findViewById(R.id.signtitle)).getText().toString());
		assertEquals("2024-05-10", ((TextView) row.findViewById(R.id.signday)).getText().toString());
		assertEquals("旷课", ((TextView) rows.getView(2, null, null).findViewById(R.id.signstates)).getText().toString());
		View more = a.findViewById(R.id.xlistview_footer_content);
		assertEquals(View.VISIBLE, more.getVisibility());
		// Removing records makes the next page request fail, which adds fail_txt to the screen.
		// Putting the same array back lets the second click succeed.
		JsonArray records = server.part("sign").remove("records").getAsJsonArray();
		more.performClick();
		waitFor(() -> a.findViewById(R.id.fail_txt) != null);
		server.part("sign").add("records", records);
		more.performClick();
		// Six rows in total means the second page added one, after which the footer is hidden.
		waitFor(() -> rows.getCount() == 6);
		assertEquals("已签到", ((TextView) rows.getView(5, null, null).findViewById(R.id.signstates)).getText().toString());
		assertEquals(View.GONE, more.getVisibility());
	}
}
