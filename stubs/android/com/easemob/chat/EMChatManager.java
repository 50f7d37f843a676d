/* Stand-in for the Easemob IM SDK (not served by any registry): an in-memory IM service in this process. */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
	public static final int USER_ALREADY_EXIST = -1015;
	private static final EMChatManager instance = new EMChatManager();
	private final Map<String, String> accounts = new HashMap<String, String>();

	public static EMChatManager getInstance() {
		return instance;
	}

	/** Registers an account; an existing user name fails with USER_ALREADY_EXIST. */
	public synchronized void createAccountOnServer(String username, String password) throws EaseMobException {
		if (accounts.containsKey(username)) {
			throw new EaseMobException(USER_ALREADY_EXIST, "user already exists: " + username);
		}
		accounts.put(username, password);
	}
}
