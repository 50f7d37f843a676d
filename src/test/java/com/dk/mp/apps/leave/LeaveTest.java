/*
 * Logs in as a student, opens the leave screen and checks the leave dates, the three steps with
 * their states and the one-row extra list, then taps a step and reads the message of the dialog it
 * opens.
 */
package com.dk.mp.apps.leave;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.leave.activity.LeaveActivity;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LeaveTest extends BackendTest {

	@Test
	public void showsTheStudentsStepsAndAStepsDetail() {
		login("s001", "654321");
		LeaveActivity a = Robolectric.buildActivity(LeaveActivity.class).setup().get();
		ListView steps = (ListView) a.findViewById(R.id.listv);
		ListView more = (ListView) a.findViewById(R.id.listmore);
		// The two lists fill independently, so the wait covers both adapters.
		waitFor(() -> steps.getAdapter() != null && more.getAdapter() != null);
		assertEquals("离校时间：2024-06-20 至 2024-06-30", ((TextView) a.findViewById(R.id.stime)).getText().toString());
		assertEquals(3, steps.getAdapter().getCount());
		View row = steps.getAdapter().getView(1, null, steps);
		assertEquals("宿舍退房", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertEquals("未办理", ((TextView) row.findViewById(R.id.status)).getText().toString());
		assertEquals(1, more.getAdapter().getCount());

		steps.performItemClick(null, 2, 2);
		// Tapping a step first shows a progress dialog while the step's detail loads; the wait
		// passes over it until the latest dialog is the message dialog.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("欠缴住宿费1200元", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
