/*
 * Drives the score inquiry screens under Robolectric against the test backend. A logged-in student
 * sees a list of two terms, and clicking a term starts the detail screen with that term's xqid.
 * The detail screen's content text then lists each course with its credit and grade. Without a
 * login, both screens end up showing the shared no_data text in their fail_txt view.
 */
package com.dk.mp.apps.scoreInquiry;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.scoreInquiry.entity.ScoreInquiry;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScoreInquiryTest extends BackendTest {

	/**
	 * Returns null while the activity has no fail_txt view, so a waitFor condition comparing
	 * against it stays false instead of throwing until that view appears.
	 */
	private static String failText(Activity a) {
		TextView t = (TextView) a.findViewById(com.dk.mp.core.R.id.fail_txt);
		return t == null ? null : t.getText().toString();
	}

	@Test
	public void termsListThenATermsScores() {
		login("s001", "654321");
		ScoreInquiryListActivity a = Robolectric.buildActivity(ScoreInquiryListActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.listView);
		// The adapter is set after loading, so the null check must come first. The count of 2 is
		// the number of terms the backend holds for s001.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		assertEquals("2015-2016学年第二学期", ((ScoreInquiry) list.getAdapter().getItem(1)).getXueqi());
		// Clicking position 1 records the started detail intent instead of launching it. That
		// intent is passed to buildActivity below, so the detail screen sees exactly the extras
		// the list sent.
		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("2015-2016-2", next.getStringExtra("xqid"));
		ScoreInquiryDetailActivity d = Robolectric.buildActivity(ScoreInquiryDetailActivity.class, next).setup().get();
		TextView content = (TextView) d.findViewById(R.id.content);
		waitFor(() -> content.getText().toString().equals("Java程序设计  学分4  成绩92\n线性代数  学分3  成绩81"));
	}

	@Test
	public void noLoginGivesNoTermsAndAnUnknownTermNoScores() {
		ScoreInquiryListActivity a = Robolectric.buildActivity(ScoreInquiryListActivity.class).setup().get();
		waitFor(() -> a.getString(com.dk.mp.core.R.string.no_data).equals(failText(a)));
		// An xqid is supplied but nobody is logged in, so the detail screen also falls back to
		// no_data.
		Intent intent = new Intent().putExtra("xqid", "2015-2016-1");
		ScoreInquiryDetailActivity d = Robolectric.buildActivity(ScoreInquiryDetailActivity.class, intent).setup().get();
		waitFor(() -> d.getString(com.dk.mp.core.R.string.no_data).equals(failText(d)));
	}
}
