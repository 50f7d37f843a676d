/*
 * Drives the chat circle list against the backend replacement, signed in as one chat account and
 * opened with two circles passed as parcelable extras. It checks joined and public groups, joining
 * a group by button or by broadcast, and opening a group chat to send a message. It also checks
 * the unread count and notification raised by another member's message, the no-network panel, and
 * that a destroyed screen no longer reacts to new messages.
 */
package com.easemob.chatuidemo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.util.BroadcastUtil;
import com.dk.mp.test.BackendTest;
import com.easemob.EMCallBack;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.ImApplication;
import com.easemob.chatuidemo.R;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ChatAllHistoryActivityTest extends BackendTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void signIn() {
		// Each test opens the screen as this chat account.
		ImApplication.getInstance().setUserName("cssttcs001");
		ImApplication.getInstance().setPassword("654321");
	}

	/** Opened as the welcome screen does, with the student's city and class circles. */
	private ActivityController<ChatAllHistoryActivity> open() {
		ArrayList<MyGroup> circles = new ArrayList<MyGroup>();
		for (String[] c : new String[][] { { "g_zj", "浙江老乡" }, { "g_kj1", "会计1班" } }) {
			MyGroup g = new MyGroup();
			g.setId(c[0]);
			g.setName(c[1]);
			g.setInfo("");
			circles.add(g);
		}
		// The circles travel as a parcelable array list under the key list, and the controller is
		// returned so that a test can drive the lifecycle later.
		return Robolectric.buildActivity(ChatAllHistoryActivity.class,
				new Intent(app, ChatAllHistoryActivity.class).putParcelableArrayListExtra("list", circles)).setup();
	}

	private static String text(ListView list, int row, int id) {
		// Builds a fresh row view from the adapter and reads one TextView from it, without the
		// list having to lay out.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	private void messageFromAnotherMember(String text) throws Exception {
		// Builds a group text message to g_zj with its sender set to another member and sends it
		// through the chat manager; the tests below expect it to arrive as an unread incoming
		// message.
		EMMessage m = EMMessage.createTxtSendMessage(text, "g_zj");
		m.setFrom("cssttcs002");
		m.setChatType(EMMessage.ChatType.GroupChat);
		EMChatManager.getInstance().sendMessage(m);
	}

	@Test
	public void showsJoinedConversationsWithUnreadAndPublicGroupsNotJoined() {
		ChatAllHistoryActivity a = open().get();
		assertEquals("同学圈", ((TextView) a.findViewById(R.id.message_title)).getText().toString());
		ListView list = (ListView) a.findViewById(R.id.list);
		// Only g_zj is a joined conversation, with two unread messages and its latest text; g_kj1
		// appears only among the public groups.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("浙江老乡", text(list, 0, R.id.name));
		assertEquals("2", text(list, 0, R.id.unread_msg_number));
		assertEquals("报到那天一起走吧", text(list, 0, R.id.message));
		ListView pub = (ListView) a.findViewById(R.id.pubList);
		assertEquals(1, pub.getAdapter().getCount());
		assertEquals("会计1班", text(pub, 0, R.id.name));
	}

	@Test
	public void joiningAPublicGroupMovesItToTheJoinedList() {
		ChatAllHistoryActivity a = open().get();
		ListView pub = (ListView) a.findViewById(R.id.pubList);
		// Pressing join on the only public group empties that list, so the recommendation panel
		// hides and the group appears second among the conversations.
		pub.getAdapter().getView(0, null, pub).findViewById(R.id.jiaru).performClick();
		waitFor(() -> a.findViewById(R.id.tuijian).getVisibility() == View.GONE);
		ListView list = (ListView) a.findViewById(R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("会计1班", text(list, 1, R.id.name));
	}

	@Test
	public void conversationOpensTheGroupChatWhereASentMessageShows() {
		ChatAllHistoryActivity a = open().get();
		ListView list = (ListView) a.findViewById(R.id.list);
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		// The started chat carries chat type 2 and the group id of the tapped conversation.
		assertEquals(2, intent.getIntExtra("chatType", 0));
		assertEquals("g_zj", intent.getStringExtra("groupId"));
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
		assertEquals("浙江老乡", ((TextView) chat.findViewById(R.id.title)).getText().toString());
		ListView messages = (ListView) chat.findViewById(R.id.list);
		assertEquals(2, messages.getAdapter().getCount());
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText("大家好");
		chat.findViewById(R.id.btn_send).performClick();
		// Sending adds the message at once, shown as sender：text, clears the input and leaves no
		// unread messages in the opened conversation.
		assertEquals(3, messages.getAdapter().getCount());
		assertEquals("cssttcs001：大家好", messages.getAdapter().getItem(2));
		assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
		assertEquals(0, EMChatManager.getInstance().getConversation("g_zj").getUnreadMsgCount());
		// After the chat login switches to the other member with empty callbacks, that member's
		// copy of the group conversation is expected to end with the sent text.
		EMChatManager.getInstance().login("cssttcs002", "s002", new EMCallBack() {
			public void onSuccess() {
			}

			public void onError(int code, String message) {
			}

			public void onProgress(int progress, String status) {
			}
		});
		assertEquals("大家好", EMChatManager.getInstance().getConversation("g_zj").getLastMessage().getText());
	}

	@Test
	public void aNewMessageFromAnotherMemberRaisesTheUnreadCount() throws Exception {
		ChatAllHistoryActivity a = open().get();
		messageFromAnotherMember("明天见");
		ListView list = (ListView) a.findViewById(R.id.list);
		// The unread count rises from two to three, the row shows the new text and one
		// notification is posted.
		assertEquals("3", text(list, 0, R.id.unread_msg_number));
		assertEquals("明天见", text(list, 0, R.id.message));
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}

	@Test
	public void withoutNetworkTheNoNetworkPanelShows() {
		// With no active network, the screen shows its no-network panel instead of loading.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ChatAllHistoryActivity a = open().get();
		assertEquals(View.VISIBLE, a.findViewById(R.id.zwsj).getVisibility());
		assertEquals("暂无网络", ((TextView) a.findViewById(R.id.zwsj_text)).getText().toString());
	}

	@Test
	public void joinBroadcastRefreshesAndLeavingByBackStopsTheEvents() throws Exception {
		ActivityController<ChatAllHistoryActivity> c = open();
		ChatAllHistoryActivity a = c.get();
		// The group is joined directly through the chat manager, and the jiaru broadcast then
		// makes the screen refresh on its own, hiding the recommendation panel.
		EMChatManager.getInstance().joinGroup("g_kj1");
		BroadcastUtil.sendBroadcast(a, "jiaru");
		waitFor(() -> a.findViewById(R.id.tuijian).getVisibility() == View.GONE);
		a.findViewById(R.id.back).performClick();
		assertTrue(a.isFinishing());
		// Back finishes the screen, and the lifecycle is then run through to destroy; a later
		// message posts no notification, so the test expects the screen's event handling to have
		// stopped.
		c.pause().stop().destroy();
		messageFromAnotherMember("有人吗");
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}
}
