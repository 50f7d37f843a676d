/*
 * Tests the message list screen, with a backend login before each test. Offline, it shows the
 * messages cached in preferences with a no-network toast; online, it pulls pages from the server
 * newest first. It colours rows by kind and read state, opens leave or repair details from a row,
 * and shows the server-error toast when the list request fails.
 */
package com.dk.mp.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dk.mp.apps.askforleave.ui.LeaveDetailActivity;
import com.dk.mp.apps.troublshooting.entity.Malfunction;
import com.dk.mp.apps.troublshooting.ui.MyTroublshootingProcessActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.view.listview.XListView;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MessageActivityTest extends BackendTest {
	/**
	 * Both fields are set by open() and read by the helpers below, so each test calls open()
	 * first.
	 */
	private MessageActivity activity;
	private XListView list;

	@Before
	public void logIn() {
		login("t001", "123456");
	}

	private void open() {
		ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup();
		activity = c.get();
		list = (XListView) activity.findViewById(R.id.listView);
	}

	/** Rows after the pull header, as the adapter builds them. */
	private View row(int i) {
		ListAdapter adapter = list.getAdapter();
		// Adapter position 0 is the pull header, so data row i is built at i + 1 as a fresh view.
		return adapter.getView(i + 1, null, list);
	}

	private int rows() {
		// Counts data rows only: the header and footer views the list adds are subtracted from the
		// adapter count.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheCacheOfflineThenTheServersPagesNewestFirst() {
		new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication()).setValue("messages",
				"[{\"id\":\"c1\",\"time\":\"2026-01-01\",\"title\":\"缓存：消息\",\"content\":\"内容\",\"moudel\":\"通知\",\"read\":\"1\",\"param\":\"\"}]");
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be restored after the offline part.
		android.net.NetworkInfo online = cm.getActiveNetworkInfo();
		shadowOf(cm).setActiveNetworkInfo(null);
		open();
		// With no active network, only the cached message shows, and a toast says the network is
		// unavailable.
		assertEquals(1, rows());
		assertEquals("缓存：消息", text(row(0), R.id.title));
		assertEquals("网络不可用，请稍后重试", ShadowToast.getTextOfLatestToast());

		shadowOf(cm).setActiveNetworkInfo(online);
		activity.onRefresh();
		// A refresh replaces the cached row with the server's first page of ten, newest first.
		waitFor(() -> rows() == 10);
		assertEquals("2026-12-14 10:14", text(row(0), R.id.time));

		activity.onLoadMore();
		// Loading more appends a second page of four, making fourteen rows in all and ending with
		// the oldest message.
		waitFor(() -> rows() == 14);
		assertEquals("2026-12-01 09:01", text(row(13), R.id.time));
	}

	@Test
	public void rowColoursTellUnreadLeaveOtherUnreadAndRead() {
		open();
		waitFor(() -> rows() == 10);
		// Row 0 is an unread repair message, row 1 an unread leave message and row 5 a read one;
		// each is coloured through its type view's background.
		assertEquals(Color.rgb(76, 184, 238), ((ColorDrawable) row(0).findViewById(R.id.type).getBackground()).getColor());
		assertEquals(Color.rgb(242, 119, 103), ((ColorDrawable) row(1).findViewById(R.id.type).getBackground()).getColor());
		assertEquals(Color.rgb(201, 201, 201), ((ColorDrawable) row(5).findViewById(R.id.type).getBackground()).getColor());
	}

	@Test
	public void aLeaveMessageOpensItsDetailAndIsMarkedReadOnTheServer() {
		open();
		waitFor(() -> rows() == 10);
		row(1).findViewById(R.id.getInfo).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LeaveDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("学生13", next.getStringExtra("name"));
		assertEquals("2", next.getStringExtra("days"));
		assertEquals("家中有事", next.getStringExtra("reason"));
		// Row 1 shows the server's thirteenth item. The same JSON object is polled because marking
		// it read is an asynchronous request that the server applies to its data.
		JsonObject m13 = server.part("messages").getAsJsonArray("items").get(12).getAsJsonObject();
		waitFor(() -> "1".equals(m13.get("read").getAsString()));
		LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class, next).setup().get();
		assertTrue(((TextView) detail.findViewById(com.dk.mp.core.R.id.content)).getText().toString().contains("name：学生13"));
	}

	@Test
	public void anotherMessageOpensTheRepairDetail() {
		open();
		waitFor(() -> rows() == 10);
		row(0).findViewById(R.id.getInfo).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MyTroublshootingProcessActivity.class.getName(), next.getComponent().getClassName());
		Malfunction m = (Malfunction) next.getSerializableExtra("malfunction");
		assertEquals("14号楼201", m.getAddress());
		assertEquals("wait", next.getStringExtra("type"));
		MyTroublshootingProcessActivity detail = Robolectric.buildActivity(MyTroublshootingProcessActivity.class, next).setup().get();
		assertTrue(((TextView) detail.findViewById(com.dk.mp.core.R.id.content)).getText().toString().contains("投影仪"));
	}

	@Test
	public void aServerFailureShowsServerError() {
		// Every list request now throws on the server, so the screen must report the failure with
		// the server_error string.
		server.route("xpush/getMyList", r -> {
			throw new Exception("down");
		});
		open();
		waitFor(() -> activity.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
	}
}
