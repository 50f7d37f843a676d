/* Part of the backend stand-in (see BackendServer): the paths of welcome statistics (welstats). */
package com.dk.mp.server;

class WelstatsRoutes {
	static void register(BackendServer server) {
	}
}
