/*
 * Tests the new-student welcome screen, WelDoActivity, against the fake backend. The screen is
 * opened either as the statistics search opens it for a given idUser, or as the app entry for the
 * logged-in student. The tests check the student's name, report rank, arrival line, step list and
 * extra list. They then cover registering, signing in to a step, the count in
 * WelcomeStatsActivity's pie chart, the arrival form, and the circle button that opens the chat
 * list with the student's groups.
 */
package com.dk.mp.apps.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dk.mp.apps.welcome.activity.WelDoActivity;
import com.dk.mp.apps.welstats.WelcomeStatsActivity;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;
import com.easemob.applib.utils.MyGroup;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WelDoTest extends BackendTest {

	/** WelDoActivity as the statistics search opens it (idUser, searchtype "1"), or as the app entry with null. */
	private static WelDoActivity open(String idUser) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelDoActivity.class);
		// Both extras are added together. With null the intent has neither, so the screen serves
		// the logged-in user.
		if (idUser != null) intent.putExtra("idUser", idUser).putExtra("searchtype", "1");
		return Robolectric.buildActivity(WelDoActivity.class, intent).setup().get();
	}

	private static String text(WelDoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A step row as shown: name, status, place, tip. */
	private static String row(ListView list, int position) {
		// Inflates a fresh row, so its texts are read straight from the adapter without laying out
		// the list.
		View v = list.getAdapter().getView(position, null, list);
		return ((TextView) v.findViewById(R.id.name)).getText() + "|" + ((TextView) v.findViewById(R.id.status)).getText()
				+ "|" + ((TextView) v.findViewById(R.id.area)).getText() + "|" + ((TextView) v.findViewById(R.id.tip)).getText();
	}

	@Test
	public void searchRowShowsThatStudentsStepsAndTheirReport() {
		WelDoActivity a = open("ws001");
		ListView steps = (ListView) a.findViewById(R.id.listv);
		ListView more = (ListView) a.findViewById(R.id.listmore);
		// The extra list and the arrival line appear separately, so the test waits for both before
		// checking anything.
		waitFor(() -> more.getAdapter() != null && a.findViewById(R.id.dear).getVisibility() == View.VISIBLE);
		assertEquals("王明", text(a, R.id.wname));
		assertEquals("已报到，第1位报到", text(a, R.id.paiming));
		assertEquals("到达地点：火车站，火车 K101，2人，2024-09-01 08:30", text(a, R.id.dear));
		// ws001 has already registered and reported arrival, so neither weldo nor the report
		// button is shown.
		assertEquals(View.GONE, a.findViewById(R.id.weldo).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.right_txt).getVisibility());
		assertEquals(3, steps.getAdapter().getCount());
		assertEquals("领取物品|已办理|学生公寓服务中心（后勤处）|领取床上用品和校园卡", row(steps, 2));
		// Rows in the extra list have no status, which leaves the middle field empty.
		assertEquals("校医院||北区校医院|24小时值班", row(more, 1));
	}

	@Test
	public void registeringCountsInTheStatisticsThenSigningInDoesAStep() {
		// ws003 has not registered, so both weldo and the report button are visible.
		WelDoActivity a = open("ws003");
		waitFor(() -> a.findViewById(R.id.weldo).getVisibility() == View.VISIBLE);
		assertEquals("未报到", text(a, R.id.paiming));
		assertEquals(View.VISIBLE, a.findViewById(R.id.right_txt).getVisibility());
		a.findViewById(R.id.weldo).performClick();
		// Registering changes the rank to third and hides weldo, and the first step then shows as
		// done.
		waitFor(() -> "已报到，第3位报到".equals(text(a, R.id.paiming))
				&& a.findViewById(R.id.weldo).getVisibility() == View.GONE);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		ListView steps = (ListView) a.findViewById(R.id.listv);
		assertTrue(row(steps, 0).startsWith("报到登记|已办理"));

		// Clicking step 2 signs the student in to that step.
		steps.performItemClick(null, 2, 2);
		waitFor(() -> row(steps, 2).startsWith("领取物品|已办理"));
		assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

		PieChart pie = (PieChart) Robolectric.buildActivity(WelcomeStatsActivity.class).setup().get().findViewById(R.id.web);
		waitFor(() -> pie.getData() != null);
		// The first slice must be exactly 4 once ws003 has registered, because the delta is 0.
		assertEquals(4f, pie.getData().getDataSetByIndex(0).getYVals().get(0).getVal(), 0);
	}

	@Test
	public void theLoggedInStudentReportsAPlace() {
		login("s001", "654321");
		// With no idUser, the screen shows the record of the logged-in student, s001.
		WelDoActivity a = open(null);
		waitFor(() -> a.findViewById(R.id.right_txt).getVisibility() == View.VISIBLE);
		assertEquals("陈静", text(a, R.id.wname));
		a.findViewById(R.id.right_txt).performClick();
		// The form is created after the click, so the test waits for its spinner.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.cdidian) != null);
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		((Spinner) form.findViewById(R.id.cdidian)).setSelection(1);
		((EditText) form.findViewById(R.id.fangshi)).setText("汽车");
		((EditText) form.findViewById(R.id.banci)).setText("G12");
		((EditText) form.findViewById(R.id.renshu)).setText("3");
		((EditText) form.findViewById(R.id.dtime)).setText("9月1日10点");
		// Confirming submits the form. The arrival line is rebuilt from place, mode, number,
		// headcount and time, and the report button is hidden.
		form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> a.findViewById(R.id.dear).getVisibility() == View.VISIBLE);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("到达地点：汽车南站，汽车 G12，3人，9月1日10点", text(a, R.id.dear));
		assertEquals(View.GONE, a.findViewById(R.id.right_txt).getVisibility());
	}

	@Test
	public void circlesOpenTheChatList() {
		WelDoActivity a = open("ws005");
		waitFor(() -> ((ListView) a.findViewById(R.id.listv)).getAdapter() != null);
		a.findViewById(R.id.laoxiang).performClick();
		// The chat screen starts only after loading, so peek is used to poll because it leaves the
		// intent in place for getNextStartedActivity.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent chat = shadowOf(a).getNextStartedActivity();
		assertEquals("com.easemob.chatuidemo.activity.ChatAllHistoryActivity", chat.getComponent().getClassName());
		// The groups are passed as a parcelable list. ws005 has two: the first has id g_zj, and
		// the second is named after the class.
		ArrayList<MyGroup> list = chat.getParcelableArrayListExtra("list");
		assertEquals(2, list.size());
		assertEquals("g_zj", list.get(0).getId());
		assertEquals("会计1班", list.get(1).getName());
	}
}
