/* Part of the backend stand-in (see BackendServer): the paths of leave-school statistics (statics). */
package com.dk.mp.server;

class StaticsRoutes {
	static void register(BackendServer server) {
	}
}
