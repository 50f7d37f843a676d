/* Part of the backend stand-in (see BackendServer): the paths of home slides, the unread flag and the school news (start and home). */
package com.dk.mp.server;

class HomeRoutes {
	static void register(BackendServer server) {
	}
}
