/*
 * Binds each joined group to a row showing the group name, its last message and its unread count.
 * Counts and the last message are read from the SDK each time a row is bound, so a redraw shows
 * current values.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.R;

import java.util.List;

/**
 * The joined groups' conversations: name, last message and unread count.
 */
public class MyChatAllHistoryAdapter extends ArrayAdapter<MyGroup> {

	public MyChatAllHistoryAdapter(Context context, int textViewResourceId, List<MyGroup> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated only when there is no recycled view.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
		}
		MyGroup group = getItem(position);
		EMConversation conversation = EMChatManager.getInstance().getConversation(group.getId());
		((TextView) convertView.findViewById(R.id.name)).setText(group.getName());
		EMMessage last = conversation.getLastMessage();
		((TextView) convertView.findViewById(R.id.message)).setText(last == null ? group.getInfo() : last.getText());
		TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
		unread.setText(String.valueOf(conversation.getUnreadMsgCount()));
		// INVISIBLE keeps the badge's space when there are no unread messages, so rows keep the
		// same layout.
		unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
