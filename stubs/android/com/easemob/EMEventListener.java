/* Stand-in for the Easemob IM SDK (not served by any registry): receives the IM service's events. */
package com.easemob;

public interface EMEventListener {
	void onEvent(EMNotifierEvent event);
}
