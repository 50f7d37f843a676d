/*
 * Robolectric tests of the card screens against BackendTest's server. The first test follows a
 * card summary into one month's records. The second shows that a summary without a balance is
 * treated as a server error.
 */
package com.dk.mp.apps.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dk.mp.core.widget.SingleChoiceDialog;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CardTest extends BackendTest {

	/**
	 * Returns null when the view is not found, so a waitFor can keep polling without failing.
	 */
	private static String text(Activity a, int id) {
		TextView t = (TextView) a.findViewById(id);
		return t == null ? null : t.getText().toString();
	}

	@Test
	public void cardShowsNumberAndBalanceAndAMonthOpensItsRecords() {
		login("s001", "654321");
		CardMainActivity a = Robolectric.buildActivity(CardMainActivity.class).setup().get();
		// Waits for the request to fill in the card number, then checks the balance from the same
		// response.
		waitFor(() -> "20160001".equals(text(a, R.id.cardNo)));
		assertEquals("128.50", text(a, R.id.money));
		a.findViewById(R.id.month).performClick();
		Dialog months = ShadowDialog.getLatestDialog();
		// Confirms the month dialog without changing it, so the default month is the current one.
		months.findViewById(com.dk.mp.core.R.id.tv_confirm).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		Calendar now = Calendar.getInstance();
		// Calendar months are zero-based, so the fifth month gives "5月" with no leading zero.
		String month = now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月";
		assertEquals(CardMonthActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(month, next.getStringExtra("month"));
		assertEquals("20160001", next.getStringExtra("cardNo"));

		// Pins the month to one with known records, so the expected lines do not depend on today's
		// date.
		next.putExtra("month", "2016年5月");
		CardMonthActivity m = Robolectric.buildActivity(CardMonthActivity.class, next).setup().get();
		waitFor(() -> "2016-05-03 11:52  第一食堂  -12.50\n2016-05-20 09:10  充值  100.00".equals(text(m, R.id.content)));
	}

	@Test
	public void aSummaryWithoutBalanceIsAnError() {
		// Replaces the info response with one that has a card number but no balance.
		server.route("apps/ykt/info", r -> "{\"code\":200,\"data\":{\"cardNo\":\"20160001\"}}");
		CardMainActivity a = Robolectric.buildActivity(CardMainActivity.class).setup().get();
		waitFor(() -> a.getString(R.string.server_error).equals(text(a, com.dk.mp.core.R.id.fail_txt)));
		assertEquals("", text(a, R.id.cardNo));
		a.findViewById(R.id.month).performClick();
		// With no summary loaded, tapping the month does not open the month choice.
		assertFalse(ShadowDialog.getLatestDialog() instanceof SingleChoiceDialog);
	}
}
