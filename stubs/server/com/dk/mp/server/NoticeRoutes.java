/* Part of the backend stand-in (see BackendServer): the paths of notices, bulletins and student work. */
package com.dk.mp.server;

class NoticeRoutes {
	static void register(BackendServer server) {
	}
}
