/*
 * Shows a SingleChoiceDialog filled from a comma-separated list, turns its wheel to the third
 * entry and confirms, checking that the listener receives position 2 and the dialog closes.
 */
package com.dk.mp.core.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.dk.mp.core.R;
import com.dk.mp.core.view.widget.WheelView;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SingleChoiceDialogTest extends BackendTest {

	@Test
	public void confirmGivesTheChosenPosition() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SingleChoiceDialog dialog = new SingleChoiceDialog(activity);
		// A one-slot array lets the anonymous listener write the chosen position; -1 remains if
		// the listener is never called.
		final int[] chosen = {-1};
		dialog.setOnConfirmListener(new SingleChoiceDialog.OnConfirmListener() {
			@Override
			public void setOnConfirmListener(int position) {
				chosen[0] = position;
			}
		});
		dialog.setDataToView("男,女,未知");
		dialog.show();
		((WheelView) dialog.findViewById(R.id.wheel_view)).setCurrentItem(2);
		dialog.findViewById(R.id.tv_confirm).performClick();
		assertEquals(2, chosen[0]);
		assertFalse(dialog.isShowing());
	}
}
