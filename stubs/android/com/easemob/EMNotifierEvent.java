/* Stand-in for the Easemob IM SDK (not served by any registry): one event of the IM service and its data. */
package com.easemob;

public class EMNotifierEvent {
	public enum Event {
		EventNewMessage, EventOfflineMessage, EventConversationListChanged
	}

	private final Event event;
	private final Object data;

	public EMNotifierEvent(Event event, Object data) {
		this.event = event;
		this.data = data;
	}

	public Event getEvent() {
		return event;
	}

	/** The EMMessage of an EventNewMessage. */
	public Object getData() {
		return data;
	}
}
