/* Part of the backend stand-in (see BackendServer): the paths of login and logout (core). */
package com.dk.mp.server;

class CoreRoutes {
	static void register(BackendServer server) {
	}
}
