/* Part of the backend stand-in (see BackendServer): the paths of yellow pages: departments and people (contacts). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class ContactsRoutes {
	static void register(BackendServer server) {
		server.route("apps/contacts/getBmList", r -> reply(200, server.part("contacts").get("departs")));
		// A person matches when the key is in the name or in one of the numbers.
		server.route("apps/contacts/query", r -> {
			String key = r.param("key") == null ? "" : r.param("key").trim();
			JsonArray found = new JsonArray();
			for (JsonElement e : people(server)) {
				boolean match = e.getAsJsonObject().get("name").getAsString().contains(key);
				for (JsonElement phone : e.getAsJsonObject().getAsJsonArray("list")) {
					match |= phone.getAsString().contains(key);
				}
				if (match) found.add(e);
			}
			return reply(200, found);
		});
		server.route("apps/contacts/people", r -> {
			JsonArray found = new JsonArray();
			for (JsonElement e : people(server)) {
				if (e.getAsJsonObject().get("depid").getAsString().equals(r.param("id"))) found.add(e);
			}
			return reply(200, found);
		});
		server.route("apps/contacts/add", r -> {
			int id = 0;
			for (JsonElement e : people(server)) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
			JsonObject person = new JsonObject();
			person.addProperty("id", String.valueOf(id + 1));
			if (!fill(server, person, r)) return reply(500, null);
			people(server).add(person);
			return reply(200, null);
		});
		server.route("apps/contacts/edit", r -> {
			JsonObject person = BackendServer.findById(people(server), "id", r.param("id"));
			return reply(person != null && fill(server, person, r) ? 200 : 500, null);
		});
		server.route("apps/contacts/delete", r -> {
			JsonObject person = BackendServer.findById(people(server), "id", r.param("id"));
			return reply(person != null && people(server).remove(person) ? 200 : 500, null);
		});
	}

	private static JsonArray people(BackendServer server) {
		return server.part("contacts").getAsJsonArray("people");
	}

	/** Sets department, name and the comma-separated phones; false for an unknown department. */
	private static boolean fill(BackendServer server, JsonObject person, BackendServer.Request r) {
		JsonObject depart = BackendServer.findById(server.part("contacts").getAsJsonArray("departs"), "idDepart", r.param("depid"));
		if (depart == null) return false;
		person.addProperty("depid", depart.get("idDepart").getAsString());
		person.addProperty("depname", depart.get("nameDepart").getAsString());
		person.addProperty("name", r.param("name"));
		JsonArray list = new JsonArray();
		for (String phone : (r.param("phones") == null ? "" : r.param("phones")).split(",")) {
			if (!phone.isEmpty()) list.add(phone);
		}
		person.add("list", list);
		return true;
	}

	private static JsonObject reply(int code, JsonElement data) {
		JsonObject json = new JsonObject();
		json.addProperty("code", code);
		if (data != null) json.add("data", data);
		return json;
	}
}
