/* Stand-in for the Easemob IM SDK (not served by any registry): one text message, to one user unless typed a group chat. */
package com.easemob.chat;

public class EMMessage {
	public enum ChatType {
		Chat, GroupChat
	}

	private ChatType chatType = ChatType.Chat;
	private String from;
	private String to;
	private String text;
	private long time;

	/** A one-to-one message from the signed-in user to the user to. */
	public static EMMessage createTxtSendMessage(String text, String to) {
		EMMessage m = new EMMessage();
		m.from = EMChatManager.getInstance().getCurrentUser();
		m.to = to;
		m.text = text;
		return m;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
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
