/*
 * Screen listing two sets of groups. The first holds groups with recent conversations; the second
 * holds recommended groups passed in the starting intent, minus any group that already has a
 * conversation. refresh rebuilds both lists and is triggered from onResume, from a "jiaru"
 * broadcast, from handler message 0 sent by the recommended-list adapter, and from chat-SDK
 * message events when unread messages exist. Each refresh also starts getCount, which pulls every
 * recent group from the server on a worker thread and updates its local copy. A connection
 * listener reports disconnects through toasts or a no-network placeholder, and onDestroy removes
 * the listeners and the receiver registered in onCreate.
 */
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.utils.ChatUtils;
import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.R;
import com.easemob.chatuidemo.adapter.MyChatAllHistoryAdapter;
import com.easemob.chatuidemo.adapter.MyChatAllHistoryAdapters;
import com.dk.mp.core.util.BroadcastUtil;
import com.easemob.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAllHistoryActivity extends Activity implements EMEventListener {
	private ListView listView;
	private LinearLayout tuijian;
	private LinearLayout guding;
	private ListView pubListView;
	/**
	 * Backing list of adapter; refresh changes it in place instead of replacing it, so the adapter
	 * keeps seeing the updates.
	 */
	private List<MyGroup> conversationList = new ArrayList<MyGroup>();

	private MyChatAllHistoryAdapter adapter;
	public TextView errorText;
	public RelativeLayout errorItem;
	/**
	 * Recommended groups from the starting intent; refresh removes entries from it for good.
	 */
	List<MyGroup> list;
	/**
	 * Backing list of the recommended adapter, refilled from list on each refresh.
	 */
	List<MyGroup> publicGrouplist = new ArrayList<MyGroup>();

	private MyChatAllHistoryAdapters adapters;
	private MyConnectionListener myConnectionListener;
	private Button back;

	public TextView title;

	/**
	 * Message 0 triggers refresh; this handler is handed to the recommended-list adapter.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				refresh();
				break;
			}
		}
	};

	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("jiaru")) {
				refresh();
			}
		}
	};
	private LinearLayout zwsj;
	private ImageView zwsj_icon;
	private TextView zwsj_text;

	@Override
	protected void onCreate(Bundle arg0) {
		// The layout is set before onActivityCreated because that method looks up views from it.
		setContentView(R.layout.wel_conversation_history);
		super.onCreate(arg0);
		onActivityCreated();
		title = (TextView) findViewById(R.id.message_title);
		title.setText("同学圈");
		back = (Button) findViewById(R.id.back);
		zwsj = (LinearLayout) findViewById(R.id.zwsj);
		zwsj_icon = (ImageView) findViewById(R.id.zwsj_icon);
		zwsj_text = (TextView) findViewById(R.id.zwsj_text);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		EMChatManager.getInstance().registerEventListener(this,
				new EMNotifierEvent.Event[] {
						EMNotifierEvent.Event.EventNewMessage,
						EMNotifierEvent.Event.EventOfflineMessage,
						EMNotifierEvent.Event.EventConversationListChanged });
		// The starting intent must carry a parcelable ArrayList under "list"; refresh later reads
		// and trims it.
		list = this.getIntent().getExtras().getParcelableArrayList("list");
		myConnectionListener = new MyConnectionListener();
		// 注册一个监听连接状态的listener
		EMChatManager.getInstance().addConnectionListener(myConnectionListener);
		BroadcastUtil.registerReceiver(this, receiver, "jiaru");
		getCount();
	}

	public void getCount() {
		// Conversations load on the calling thread and only the server fetches run on the worker
		// thread; an exception ends the loop for the remaining groups.
		final List<MyGroup> temp = ChatUtils
				.loadConversationsWithRecentChat(ChatAllHistoryActivity.this);
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					for (int i = 0; i < temp.size(); i++) {
						EMGroup returnGroup = EMChatManager.getInstance()
								.fetchGroupFromServer(temp.get(i).getId());
						EMChatManager.getInstance().createOrUpdateLocalGroup(
								returnGroup);
					}

				} catch (final Exception ex) {
					ex.printStackTrace();
				}
			}
		}).start();
	}

	public void onActivityCreated() {
		errorItem = (RelativeLayout) findViewById(R.id.rl_error_item);
		errorText = (TextView) errorItem.findViewById(R.id.tv_connect_errormsg);
		guding = (LinearLayout) findViewById(R.id.guding);
		tuijian = (LinearLayout) findViewById(R.id.tuijian);
		listView = (ListView) findViewById(R.id.list);
		pubListView = (ListView) findViewById(R.id.pubList);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes conversationList, the list backing this view's adapter; chat
				// type 2 and the group id are passed to ChatActivity.
				MyGroup group = conversationList.get(position);
				Intent intent = new Intent(ChatAllHistoryActivity.this,
						ChatActivity.class);
				intent.putExtra("chatType", 2);
				intent.putExtra("groupId", group.getId());
				ChatAllHistoryActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu1, View v,
			ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu1, v, menuInfo);
		getMenuInflater().inflate(R.menu.delete_message, menu1);
	}
	
	public void refresh() {
		// 重新获取会话，处理消息变化导致会话变化
		List<MyGroup> temp = ChatUtils
				.loadConversationsWithRecentChat(ChatAllHistoryActivity.this);
		// An empty result only hides the recent-groups section.
		if (temp.size() > 0) {
			guding.setVisibility(View.VISIBLE);
			// The first non-empty refresh creates the adapter; later refreshes clear and refill
			// the same list, then notify it.
			if (adapter != null) {
				conversationList.clear();
				for (MyGroup g : temp) {
					conversationList.add(g);
				}
				adapter.notifyDataSetChanged();
			} else {
				conversationList.addAll(temp);
				adapter = new MyChatAllHistoryAdapter(this,
						1, conversationList);
				listView.setAdapter(adapter);
			}
		} else {
			guding.setVisibility(View.GONE);
		}
		// Every refresh starts another server sync of the recent groups.
		getCount();
		// Removes each group that has a conversation from list, stopping at the first match so the
		// shifted index is not reused. For example, list [A,B,C] with conversations [B] leaves
		// [A,C], and B does not return to list on later refreshes.
		for (int i = 0; i < temp.size(); i++) {
			MyGroup groups = temp.get(i);
			for (int j = 0; j < list.size(); j++) {
				if (groups.getId().equals(list.get(j).getId())) {
					list.remove(j);
					break;
				}
			}
		}
		
		// Same create-once-then-refill pattern as the recent list, driven by what is left in list.
		if (list.size() > 0) {
			tuijian.setVisibility(View.VISIBLE);
			if (adapters != null) {
				publicGrouplist.clear();
				publicGrouplist.addAll(list);
				adapters.notifyDataSetChanged();
			} else {
				publicGrouplist.addAll(list);
				adapters = new MyChatAllHistoryAdapters(this,
						1,
						publicGrouplist, handler);
				pubListView.setAdapter(adapters);
			}
		} else {
			tuijian.setVisibility(View.GONE);
		}
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		// Called by the chat SDK; UI work is posted to the main thread through refreshUI.
		switch (event.getEvent()) {
		case EventNewMessage: {
			// 获取到message
			EMMessage message = (EMMessage) event.getData();
			// New messages also go to the SDK notifier before the refresh.
			HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
			refreshUI();
			break;
		}
		case EventOfflineMessage: {
			refreshUI();
			break;
		}
		// 获取到会话列表
		case EventConversationListChanged:
			refreshUI();
			break;
		default:
			break;
		}
	}

	private void refreshUI() {
		runOnUiThread(new Runnable() {
			public void run() {
				updateUnreadLabel();
			}
		});
	}

	public void updateUnreadLabel() {
		int count = getUnreadMsgCountTotal();
		// refresh runs only when unread messages exist outside chat rooms.
		if (count > 0) {
			refresh();
		}
	}

	/**
	 * 获取所有消息未读数
	 */
	public int getUnreadMsgCountTotal() {
		// Subtracts chat-room unread counts from the SDK total. For example, a total of 7 with
		// chat rooms holding 3 and 1 gives 3.
		int unreadMsgCountTotal = 0;
		int chatroomUnreadMsgCount = 0;
		unreadMsgCountTotal = EMChatManager.getInstance()
				.getUnreadMsgsCount();
		for (EMConversation conversation : EMChatManager.getInstance()
				.getAllConversations().values()) {
			if (conversation.getType() == EMConversation.EMConversationType.ChatRoom)
				chatroomUnreadMsgCount = chatroomUnreadMsgCount
						+ conversation.getUnreadMsgCount();
		}
		return unreadMsgCountTotal - chatroomUnreadMsgCount;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	private class MyConnectionListener implements EMConnectionListener {
		@Override
		public void onConnected() {
		}

		@Override
		public void onDisconnected(final int error) {
			// Switches to the main thread first. Codes -1023 and -1014 show the account-removed
			// and logged-in-elsewhere toasts. Any other code shows a server-unreachable toast when
			// the network is up, or the no-network placeholder when it is not.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (error == -1023) {
						// 显示帐号已经被移除
						Toast.makeText(ChatAllHistoryActivity.this, "帐号已经被移除", Toast.LENGTH_SHORT).show();
					} else if (error == -1014) {
						// 显示帐号在其他设备登陆
						Toast.makeText(ChatAllHistoryActivity.this, "帐号在其他设备登陆", Toast.LENGTH_SHORT)
								.show();
					} else {
						if (NetUtils.hasNetwork(ChatAllHistoryActivity.this)) {
							Toast.makeText(ChatAllHistoryActivity.this,
									"连接不到聊天服务器", Toast.LENGTH_SHORT).show();
						} else {
							zwsj.setVisibility(View.VISIBLE);
							zwsj_icon.setImageResource(R.drawable.net_fail);
							zwsj_text.setText("暂无网络");
						}

					}
				}
			});
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the listener and receiver registrations made in onCreate.
		EMChatManager.getInstance().removeConnectionListener(
				myConnectionListener);
		EMChatManager.getInstance().unregisterEventListener(this);
		unregisterReceiver(receiver);
	}

	public void back(View view) {
		// Unregisters the event listener before finishing, and onDestroy unregisters it again
		// along with the other registrations.
		EMChatManager.getInstance().unregisterEventListener(this);
		finish();
	}
}
