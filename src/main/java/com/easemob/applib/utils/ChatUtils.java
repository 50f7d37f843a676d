/*
 * Lists the user's groups as MyGroup entries, ordered by the time of each group's last message,
 * newest first.
 */
package com.easemob.applib.utils;

import android.content.Context;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatUtils {
	/**
	 * The signed-in user's group conversations, the most recent chat first.
	 */
	public static List<MyGroup> loadConversationsWithRecentChat(Context context) {
		List<EMGroup> groups = EMChatManager.getInstance().getAllGroups();
		Collections.sort(groups, new Comparator<EMGroup>() {
			@Override
			public int compare(EMGroup a, EMGroup b) {
				// Comparing b to a gives descending order. A group with no messages counts as time
				// 0 and sorts last.
				return Long.compare(lastTime(b), lastTime(a));
			}
		});
		// Copies only the id, name and description into each MyGroup, in the sorted order.
		List<MyGroup> list = new ArrayList<MyGroup>();
		for (EMGroup g : groups) {
			MyGroup group = new MyGroup();
			group.setId(g.getGroupId());
			group.setName(g.getGroupName());
			group.setInfo(g.getDescription());
			list.add(group);
		}
		return list;
	}

	private static long lastTime(EMGroup group) {
		EMMessage last = EMChatManager.getInstance().getConversation(group.getGroupId()).getLastMessage();
		return last == null ? 0 : last.getMsgTime();
	}
}
