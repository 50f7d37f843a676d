/* Stand-in for the Easemob IM SDK (not served by any registry): one text message sent to a group. */
package com.easemob.chat;

public class EMMessage {
	private String from;
	private String to;
	private String text;
	private long time;

	/** A message from the signed-in user to the group with id to. */
	public static EMMessage createTxtSendMessage(String text, String to) {
		EMMessage m = new EMMessage();
		m.from = EMChatManager.getInstance().getCurrentUser();
		m.to = to;
		m.text = text;
		return m;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getTo() {
		return to;
	}

	void setTo(String to) {
		this.to = to;
	}

	public String getText() {
		return text;
	}

	public long getMsgTime() {
		return time;
	}

	void setMsgTime(long time) {
		this.time = time;
	}
}
