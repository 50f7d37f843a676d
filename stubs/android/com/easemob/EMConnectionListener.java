/* Stand-in for the Easemob IM SDK (not served by any registry): told whether the IM service can be reached. */
package com.easemob;

public interface EMConnectionListener {
	void onConnected();

	void onDisconnected(int error);
}
