/* Stand-in for the Easemob IM SDK (not served by any registry): a chat group and its members. */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
	private String id;
	private String name;
	private String desc;
	private List<String> members = new ArrayList<String>();

	public String getGroupId() {
		return id;
	}

	public String getGroupName() {
		return name;
	}

	public String getDescription() {
		return desc;
	}

	public List<String> getMembers() {
		return members;
	}
}
