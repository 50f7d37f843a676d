/* Part of the backend stand-in (see BackendServer): the paths of school profile: introduction, history, colleges (schiofo). */
package com.dk.mp.server;

class SchiofoRoutes {
	static void register(BackendServer server) {
	}
}
