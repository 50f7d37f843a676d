/*
 * Exercises the sign-in search. A teacher's overview lists six items, each with its name,
 * absentees and ratio, and its search bar opens the keyword search screen. On that screen, Enter
 * with an empty box shows a toast and a matching keyword fills the list. A keyword with no hits
 * hides the list behind the no-data view, and the IME search action runs the same search as Enter.
 * A student opening the overview is sent to the sign package's personal history screen, and the
 * overview finishes.
 */
package com.dk.mp.apps.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.search.ui.DoSearchSignActivity;
import com.dk.mp.apps.search.ui.SignSearchActivity;
import com.dk.mp.apps.sign.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends BackendTest {
	/**
	 * Reads the text of a TextView inside an adapter row. It throws if the row has no view with
	 * that id.
	 */
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void teacherOverviewAndKeywordSearch() {
		login("t001", "123456");
		SignSearchActivity overview = Robolectric.buildActivity(SignSearchActivity.class).setup().get();
		ListView all = overview.findViewById(R.id.listView);
		waitFor(() -> all.getAdapter().getCount() == 6);
		// getView with a null convertView inflates a fresh row, so its fields can be read without
		// laying out the list.
		View holiday = all.getAdapter().getView(0, null, all);
		assertEquals("节假日：", text(holiday, R.id.sign_item_name));
		assertEquals("劳动节", text(holiday, R.id.lessonname));
		assertEquals("旷课：2人,  如下：王同学,赵同学", text(holiday, R.id.nothere));
		assertEquals("33.3%", text(holiday, R.id.signpress));
		overview.findViewById(R.id.search_linearlayout).performClick();
		Intent next = shadowOf(overview).getNextStartedActivity();

		DoSearchSignActivity search = Robolectric.buildActivity(DoSearchSignActivity.class, next).setup().get();
		EditText keywords = search.findViewById(R.id.search_Keywords);
		ListView found = search.findViewById(R.id.listView);
		View nodata = search.findViewById(R.id.search_nodata);
		// Enter on an empty box must be refused with a toast.
		keywords.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
		keywords.setText("数据");
		keywords.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		waitFor(() -> found.getAdapter().getCount() == 1);
		assertEquals("数据库原理", text(found.getAdapter().getView(0, null, found), R.id.lessonname));
		keywords.setText("体育");
		keywords.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		// A search with no hits shows search_nodata, hides the list and empties its adapter, so
		// the earlier result is not left behind.
		waitFor(() -> nodata.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, found.getVisibility());
		assertEquals(0, found.getAdapter().getCount());
		keywords.setText("数据");
		// Runs the same keyword through the IME search action, which must give the same single hit
		// as Enter.
		keywords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> found.getAdapter().getCount() == 1);
	}

	@Test
	public void aStudentIsSentToThePersonalHistory() {
		login("s001", "654321");
		SignSearchActivity overview = Robolectric.buildActivity(SignSearchActivity.class).setup().get();
		// The fully qualified class here is the sign package's SignSearchActivity, a different
		// class from the search package's overview of the same simple name.
		assertEquals(com.dk.mp.apps.sign.ui.SignSearchActivity.class.getName(),
				shadowOf(overview).getNextStartedActivity().getComponent().getClassName());
		assertTrue(overview.isFinishing());
	}
}
