/* Part of the backend stand-in (see BackendServer): the paths of lesson and holiday sign-in, sign records and statistics (sign, search, ratio). */
package com.dk.mp.server;

class SignRoutes {
	static void register(BackendServer server) {
	}
}
