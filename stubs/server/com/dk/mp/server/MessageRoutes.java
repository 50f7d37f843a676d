/* Part of the backend stand-in (see BackendServer): the paths of the user's messages (messages). */
package com.dk.mp.server;

class MessageRoutes {
	static void register(BackendServer server) {
	}
}
