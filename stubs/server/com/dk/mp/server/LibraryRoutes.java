/* Part of the backend stand-in (see BackendServer): the paths of library, scores, campus card and timetable. */
package com.dk.mp.server;

class LibraryRoutes {
	static void register(BackendServer server) {
	}
}
