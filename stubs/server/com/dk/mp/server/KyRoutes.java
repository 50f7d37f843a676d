/* Part of the backend stand-in (see BackendServer): the paths of research: results, papers, funds and their pages (ky). */
package com.dk.mp.server;

class KyRoutes {
	static void register(BackendServer server) {
	}
}
