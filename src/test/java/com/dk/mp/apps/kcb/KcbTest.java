/*
 * Logs in as a student, opens the timetable screen and checks that, once loaded, the week selector
 * shows the current and total weeks and the web view has loaded the page for that user and that
 * week.
 */
package com.dk.mp.apps.kcb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class KcbTest extends BackendTest {

	@Test
	public void timetableShowsItsWeeksAndLoadsItsPage() {
		login("s001", "654321");
		KcbActivity a = Robolectric.buildActivity(KcbActivity.class).setup().get();
		TextView week = (TextView) a.findViewById(R.id.select_week);
		// The label is filled only after the backend answers, so the test waits for any text
		// before comparing it.
		waitFor(() -> week.getText().length() > 0);
		assertEquals("第3周 / 共20周", week.getText().toString());
		assertEquals("http://localhost:18089/apps/kcb/page?userId=s001&weekNo=3",
				shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
