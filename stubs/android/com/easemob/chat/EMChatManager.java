/*
 * Stand-in for the Easemob IM SDK (not served by any registry): an in-memory IM service in this process, with
 * accounts, groups and each user's group conversations. init(Context) (re)starts it from its data file im.json,
 * a class-path resource beside this class (stubs/android/com/easemob/chat/im.json): {"accounts": {name: password},
 * "groups": [{"id", "name", "desc", "members": [names], "messages": [{"from", "text", "time"}]}]}.
 * A one-to-one message lands in the sender's conversation with the addressee and the addressee's with the sender.
 * A message sent to a group lands in every member's conversation, unread for all but its sender, and raises
 * EventNewMessage to the listeners when it reaches the signed-in user.
 */
package com.easemob.chat;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.NetUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	public static final int NONETWORK_ERROR = -1001;
	public static final int INVALID_PASSWORD_USERNAME = -1005;
	public static final int USER_ALREADY_EXIST = -1015;
	public static final int GROUP_NOT_EXIST = -1016;
	public static final int NOT_GROUP_MEMBER = -1017;
	private static final EMChatManager instance = new EMChatManager();
	private Context context;
	private Map<String, String> accounts = new HashMap<String, String>();
	private final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
	private final Map<String, EMGroup> localGroups = new LinkedHashMap<String, EMGroup>();
	private final Map<String, Map<String, EMConversation>> conversations = new HashMap<String, Map<String, EMConversation>>();
	private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners = new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private String currentUser;

	private static class Seed {
		Map<String, String> accounts;
		List<SeedGroup> groups;
	}

	private static class SeedGroup extends EMGroup {
		List<EMMessage> messages;
	}

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Starts the service afresh from im.json; nobody is signed in. */
	public synchronized void init(Context context) {
		this.context = context;
		Seed seed = new Gson().fromJson(new InputStreamReader(EMChatManager.class.getResourceAsStream("im.json"),
				StandardCharsets.UTF_8), Seed.class);
		accounts = seed.accounts;
		groups.clear();
		localGroups.clear();
		conversations.clear();
		eventListeners.clear();
		connectionListeners.clear();
		currentUser = null;
		for (SeedGroup g : seed.groups) {
			groups.put(g.getGroupId(), g);
			for (EMMessage m : g.messages) {
				m.setTo(g.getGroupId());
				deliver(m);
			}
		}
	}

	/** Registers an account; an existing user name fails with USER_ALREADY_EXIST. */
	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(USER_ALREADY_EXIST, "user already exists: " + username);
		}
		accounts.put(username, password);
	}

	/** Signs in; the user's groups become the local ones. */
	public void login(String username, String password, EMCallBack callback) {
		synchronized (this) {
			if (username == null || !password.equals(accounts.get(username))) {
				callback.onError(INVALID_PASSWORD_USERNAME, "invalid user name or password");
				return;
			}
			currentUser = username;
			localGroups.clear();
			for (EMGroup g : groups.values()) {
				if (g.getMembers().contains(username)) localGroups.put(g.getGroupId(), g);
			}
		}
		callback.onSuccess();
	}

	public synchronized void logout() {
		currentUser = null;
		localGroups.clear();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
		eventListeners.put(listener, Arrays.asList(events));
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	/** The listener is told at once whether the service can be reached (it cannot without a network). */
	public void addConnectionListener(EMConnectionListener listener) {
		synchronized (this) {
			connectionListeners.add(listener);
		}
		if (NetUtils.hasNetwork(context)) {
			listener.onConnected();
		} else {
			listener.onDisconnected(NONETWORK_ERROR);
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public synchronized EMGroup fetchGroupFromServer(String groupId) throws EaseMobException {
		EMGroup g = groups.get(groupId);
		if (g == null) throw new EaseMobException(GROUP_NOT_EXIST, "no such group: " + groupId);
		return g;
	}

	public synchronized void createOrUpdateLocalGroup(EMGroup group) {
		localGroups.put(group.getGroupId(), group);
	}

	public synchronized EMGroup getGroup(String groupId) {
		return localGroups.get(groupId);
	}

	/** The signed-in user's groups. */
	public synchronized List<EMGroup> getAllGroups() {
		return new ArrayList<EMGroup>(localGroups.values());
	}

	/** The signed-in user becomes a member of the group. */
	public synchronized void joinGroup(String groupId) throws EaseMobException {
		EMGroup g = fetchGroupFromServer(groupId);
		if (!g.getMembers().contains(currentUser)) g.getMembers().add(currentUser);
		localGroups.put(groupId, g);
	}

	/** The signed-in user's conversation of the group, made empty when there is none yet. */
	public synchronized EMConversation getConversation(String groupId) {
		return conversationsOf(currentUser).computeIfAbsent(groupId, k -> new EMConversation());
	}

	public synchronized Map<String, EMConversation> getAllConversations() {
		return new HashMap<String, EMConversation>(conversationsOf(currentUser));
	}

	public synchronized int getUnreadMsgsCount() {
		int n = 0;
		for (EMConversation c : conversationsOf(currentUser).values()) {
			n += c.getUnreadMsgCount();
		}
		return n;
	}

	/** Sends a group chat message to its group, where only a member may send; any other to the user it names. */
	public void sendMessage(EMMessage message) throws EaseMobException {
		List<EMEventListener> told = new ArrayList<EMEventListener>();
		synchronized (this) {
			if (message.getChatType() != EMMessage.ChatType.GroupChat) {
				message.setMsgTime(System.currentTimeMillis());
				conversationsOf(message.getFrom()).computeIfAbsent(message.getTo(), k -> new EMConversation()).add(message, false);
				conversationsOf(message.getTo()).computeIfAbsent(message.getFrom(), k -> new EMConversation()).add(message, true);
				return;
			}
			EMGroup g = fetchGroupFromServer(message.getTo());
			if (!g.getMembers().contains(message.getFrom())) {
				throw new EaseMobException(NOT_GROUP_MEMBER, message.getFrom() + " is not a member of " + g.getGroupId());
			}
			message.setMsgTime(System.currentTimeMillis());
			deliver(message);
			if (currentUser != null && !currentUser.equals(message.getFrom()) && g.getMembers().contains(currentUser)) {
				for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> e : eventListeners.entrySet()) {
					if (e.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) told.add(e.getKey());
				}
			}
		}
		for (EMEventListener l : told) {
			l.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
		}
	}

	private void deliver(EMMessage message) {
		for (String member : groups.get(message.getTo()).getMembers()) {
			EMConversation c = conversationsOf(member).computeIfAbsent(message.getTo(), k -> new EMConversation());
			c.add(message, !member.equals(message.getFrom()));
		}
	}

	private Map<String, EMConversation> conversationsOf(String user) {
		Map<String, EMConversation> map = conversations.get(user);
		if (map == null) {
			map = new HashMap<String, EMConversation>();
			if (user != null) conversations.put(user, map);
		}
		return map;
	}
}
