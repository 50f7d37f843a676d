/* Part of the backend stand-in (see BackendServer): the paths of dormitory: boarder registration and hygiene scoring (xg). */
package com.dk.mp.server;

class XgRoutes {
	static void register(BackendServer server) {
	}
}
