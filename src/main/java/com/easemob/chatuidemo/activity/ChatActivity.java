/*
 * Shows a group's conversation as "sender：text" rows, with the title taken from the group named by
 * the "groupId" extra. showMessages rebuilds the list from the conversation and marks every
 * message read. send posts a text to the group and then calls showMessages again, so the new
 * message appears.
 */
package com.easemob.chatuidemo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.dk.mp.core.activity.MyActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.R;
import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/**
 * A group chat (extras "chatType" 2 and "groupId"): the group's messages, read once shown, and sending one.
 */
public class ChatActivity extends MyActivity {
	private String groupId;
	private EMConversation conversation;
	private ListView listView;
	private EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chat);
		groupId = getIntent().getStringExtra("groupId");
		// The group and its conversation are looked up from the SDK by the "groupId" extra.
		setTitle(EMChatManager.getInstance().getGroup(groupId).getGroupName());
		conversation = EMChatManager.getInstance().getConversation(groupId);
		listView = (ListView) findViewById(R.id.list);
		editText = (EditText) findViewById(R.id.et_sendmessage);
		findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				send();
			}
		});
		showMessages();
	}

	private void showMessages() {
		List<String> rows = new ArrayList<String>();
		for (EMMessage m : conversation.getAllMessages()) {
			rows.add(m.getFrom() + "：" + m.getText());
		}
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		// Runs after each rebuild, so opening or sending counts everything shown as read.
		conversation.markAllMessagesAsRead();
	}

	private void send() {
		String text = editText.getText().toString();
		// Blank or whitespace-only input is ignored. Other text is sent as typed, without
		// trimming.
		if (text.trim().length() == 0) {
			return;
		}
		try {
			EMMessage message = EMMessage.createTxtSendMessage(text, groupId);
			// Marks the message as a group chat, so groupId is the receiving group.
			message.setChatType(EMMessage.ChatType.GroupChat);
			EMChatManager.getInstance().sendMessage(message);
			// The box is cleared only after a successful send. On an exception the text stays and
			// "发送失败" is shown.
			editText.setText("");
			showMessages();
		} catch (EaseMobException e) {
			showMessage("发送失败");
		}
	}
}
