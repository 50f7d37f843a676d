/* Part of the backend stand-in (see BackendServer): the paths of welcome and leave-school processes (welcome, leave). */
package com.dk.mp.server;

class ProcessRoutes {
	static void register(BackendServer server) {
	}
}
