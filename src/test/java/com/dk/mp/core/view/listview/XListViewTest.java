package com.dk.mp.core.view.listview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import com.dk.mp.core.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class XListViewTest extends BackendTest {
	private final StringBuilder calls = new StringBuilder();

	@Test
	public void pullRefreshesAndFooterLoadsMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = list(activity);
		pullDown(list);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("refresh ", calls.toString());
		list.setPullLoadEnable(true);
		list.findViewById(R.id.xlistview_footer_content).performClick();
		assertEquals("refresh more ", calls.toString());

		// A hidden header keeps position 0 (rows start at 1) and no pull refreshes.
		list = list(activity);
		list.hideHeader();
		pullDown(list);
		assertEquals("a", list.getItemAtPosition(1));
		assertEquals("refresh more ", calls.toString());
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
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
		list.measure(480, 800);
		list.layout(0, 0, 480, 800);
		return list;
	}

	private static void pullDown(XListView list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 120; y <= 500; y += 20) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 500, 0));
	}
}
