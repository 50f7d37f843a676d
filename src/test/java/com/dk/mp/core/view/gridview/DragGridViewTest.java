/*
 * Drives DragGridView with raw touch events on a plain activity. A long press followed by a move
 * reorders the adapter's list, and a long press with no move puts the grid into delete mode. The
 * grid is laid out at an exact 400 × 800 px size so that touch x values map onto known cells. Drag
 * and click state lives in static fields of DragGridView and DragAdapter, so leaveDeleteMode
 * resets them after each test.
 */
package com.dk.mp.core.view.gridview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dk.mp.core.R;
import com.dk.mp.core.app.App;
import com.dk.mp.test.BackendTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DragGridViewTest extends BackendTest {
	private DragGridView grid;

	@Test
	public void longPressDragsAnItemOrOffersItsDelete() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		grid = new DragGridView(activity);
		// Four columns over 400 px give cells about 100 px wide. x = 50 therefore hits cell 0 and
		// x = 250 hits cell 2, both at y = 30 in the first row.
		grid.setNumColumns(4);
		activity.setContentView(grid);
		List<App> list = new ArrayList<App>();
		for (String action : new String[] {"notice", "xyxw", "xxgk", "yellowpage"}) {
			App app = new App();
			app.setName(action);
			app.setIcon("app_" + action);
			list.add(app);
		}
		grid.setAdapter(new DragAdapter(activity, list));
		layout();

		// Long press on the first cell, move over the third: the item moves there.
		touch(MotionEvent.ACTION_DOWN, 50);
		// Advancing the main looper by a second lets the long-press callback run while the finger
		// is still down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		layout();
		touch(MotionEvent.ACTION_MOVE, 250);
		touch(MotionEvent.ACTION_UP, 250);
		// notice is moved from index 0 to index 2 in the list itself, and the items between shift
		// left.
		assertEquals("xyxw,xxgk,notice,yellowpage", names(list));
		assertFalse(DragGridView.isDrag);

		// Long press without moving: that item shows its delete button and grid clicks stop.
		layout();
		touch(MotionEvent.ACTION_DOWN, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, 50);
		layout();
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.gragItemViewDelete).getVisibility());
		// Delete mode also clears the static DragAdapter.canClick, so grid clicks stay off until
		// it is reset.
		assertFalse(DragAdapter.canClick);
	}

	@Test
	public void deletingTheOnlyItemPutsTheAddEntryBack() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		grid = new DragGridView(activity);
		activity.setContentView(grid);
		App add = new App();
		add.setName("显示应用");
		List<App> list = new ArrayList<App>(Arrays.asList(add));
		grid.setAdapter(new DragAdapter(activity, list));
		layout();
		touch(MotionEvent.ACTION_DOWN, 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_UP, 50);
		layout();
		// Deleting the only item leaves one entry named "显示应用" whose action is "addapps", instead
		// of an empty list.
		grid.getChildAt(0).findViewById(R.id.gragItemViewDelete).performClick();
		assertEquals("显示应用", names(list));
		assertEquals("addapps", list.get(0).getAction());
	}

	/**
	 * These statics outlive a test, so a test left in delete mode would otherwise break the next
	 * one.
	 */
	@After
	public void leaveDeleteMode() {
		DragGridView.startDragPosition = -1;
		DragGridView.endDragPosition = -2;
		DragAdapter.canClick = true;
	}

	/**
	 * Measuring and laying out by hand creates the child views. The position lookups in the touch
	 * handling and getChildAt depend on them.
	 */
	private void layout() {
		grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 400, 800);
	}

	private void touch(int action, int x) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same, and the meta state is 0. The long press comes
		// from idling the looper, not from these times.
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 30, 0));
	}

	private static String names(List<App> list) {
		StringBuilder s = new StringBuilder();
		for (App app : list) {
			s.append(s.length() > 0 ? "," : "").append(app.getName());
		}
		return s.toString();
	}
}
