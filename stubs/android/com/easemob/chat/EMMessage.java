/* Stand-in for the Easemob IM SDK (not served by any registry): one chat message. */
package com.easemob.chat;

public class EMMessage {
}
