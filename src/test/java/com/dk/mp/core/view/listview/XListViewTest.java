/*
 * Drives an XListView inside a Robolectric activity with synthetic touch events and clicks, and
 * records each listener callback and row click as words in one shared log. Pulling the list down
 * refreshes it. The footer loads more only once pull-loading is enabled. A hidden header blocks
 * pull refresh.
 */
package com.dk.mp.core.view.listview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dk.mp.core.R;
import com.dk.mp.test.BackendTest;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XListViewTest extends BackendTest {
	/**
	 * Shared by every list built in the test, so each assertion checks the whole ordered history
	 * of callbacks, each followed by a space.
	 */
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void pullRefreshesAndFooterLoadsMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = list(activity);
		pullDown(list);
		// Advances the paused main looper by one second so that work posted during the pull runs
		// before the footer is clicked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Pull-loading is still off here, so this click must add nothing to the log.
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("refresh ", calls.toString());
		// A plain tap still opens its row; the pull above opened none.
		touch(list, MotionEvent.ACTION_DOWN, 100);
		touch(list, MotionEvent.ACTION_UP, 100);
		// The list delivers a tap's item click through the main looper, so it reaches the log only
		// after idling.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("refresh a ", calls.toString());
		list.setPullLoadEnable(true);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("refresh a more ", calls.toString());

		// A hidden header keeps position 0 (rows start at 1) and no pull refreshes.
		list = list(activity);
		list.hideHeader();
		pullDown(list);
		assertEquals("a", list.getItemAtPosition(1));
		assertEquals("refresh a more ", calls.toString());
	}

	private XListView list(Activity activity) {
		XListView list = new XListView(activity);
		activity.setContentView(list);
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() { calls.append("refresh "); }
			public void onLoadMore() { calls.append("more "); }
			public void stopLoad() {}
			public void getList() {}
		});
		list.setOnItemClickListener((parent, view, position, id) -> calls.append(parent.getItemAtPosition(position) + " "));
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
		// An exact 480 by 800 measure and layout give the list real child rows, so a touch at y
		// 100 lands on the first row and the pull has room to travel.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static void pullDown(XListView list) {
		touch(list, MotionEvent.ACTION_DOWN, 20);
		// Twenty-four moves of 20 px each carry the finger from 20 to 500, 480 px in all, which is
		// far enough for the list to treat it as a refresh pull.
		for (int y = 40; y <= 500; y += 20) {
			touch(list, MotionEvent.ACTION_MOVE, y);
		}
		touch(list, MotionEvent.ACTION_UP, 500);
	}

	private static void touch(XListView list, int action, int y) {
		long t = SystemClock.uptimeMillis();
		// Each event is new, with down time and event time both now, at x 100 with no meta state,
		// and is dispatched as a finger's touch would be.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
	}
}
