/*
 * Opens the department list, picks the second department and replays the intent this starts to
 * open that department's sign-in records. It then checks the first record's lesson, rate and
 * absentee line.
 */
package com.dk.mp.apps.ratio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.ratio.ui.RatioDepActivity;
import com.dk.mp.apps.ratio.ui.RatioSignActivity;
import com.dk.mp.apps.sign.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RatioTest extends BackendTest {
	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void departmentListOpensTheDepartmentsRecords() {
		RatioDepActivity dep = Robolectric.buildActivity(RatioDepActivity.class).setup().get();
		ListView depts = dep.findViewById(R.id.listView);
		// This list has no header, so both item position 1 and getView(1) mean the second
		// department, d02.
		waitFor(() -> depts.getAdapter().getCount() == 2);
		assertEquals("经济管理学院", text(depts.getAdapter().getView(1, null, depts), R.id.name));
		depts.performItemClick(null, 1, 1);
		Intent next = shadowOf(dep).getNextStartedActivity();
		assertEquals("d02", next.getStringExtra("deptId"));

		// The popped intent is used as it is, so the deptId it carries drives the records request.
		RatioSignActivity sign = Robolectric.buildActivity(RatioSignActivity.class, next).setup().get();
		assertEquals("签到统计", text(sign.getWindow().getDecorView(), R.id.title));
		ListView records = sign.findViewById(R.id.listView);
		waitFor(() -> records.getAdapter().getCount() == 1);
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("会计学原理", text(row, R.id.lessonname));
		// The sign-in rate is printed with one decimal and a percent sign.
		assertEquals("50.0%", text(row, R.id.signpress));
		assertEquals("旷课：1人,  如下：s102", text(row, R.id.nothere));
	}
}
