/* Part of the backend stand-in (see BackendServer): the paths of yellow pages: departments and people (contacts). */
package com.dk.mp.server;

class ContactsRoutes {
	static void register(BackendServer server) {
	}
}
