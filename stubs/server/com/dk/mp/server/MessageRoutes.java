/* Part of the backend stand-in (see BackendServer): the paths of the user's messages (messages). */
package com.dk.mp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class MessageRoutes {
	static void register(BackendServer server) {
		// the user's messages, newest first, paged by pageNo
		server.route("xpush/getMyList", r -> {
			List<JsonElement> mine = mine(server, r.userId());
			int size = server.part("messages").get("pageSize").getAsInt();
			JsonObject data = BackendServer.page(mine, r.intParam("pageNo", 1), size);
			data.addProperty("currentPage", r.intParam("pageNo", 1));
			return java.util.Collections.singletonMap("data", data);
		});
		// marks the message read
		server.route("xpush/read", r -> {
			JsonObject m = BackendServer.findById(server.part("messages").getAsJsonArray("items"), "id", r.param("msgId"));
			if (m == null) return "{\"code\":404}";
			m.addProperty("read", "1");
			return "{\"code\":200}";
		});
	}

	static List<JsonElement> mine(BackendServer server, String userId) {
		List<JsonElement> mine = new ArrayList<JsonElement>();
		for (JsonElement e : server.part("messages").getAsJsonArray("items")) {
			if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) mine.add(e);
		}
		mine.sort((a, b) -> b.getAsJsonObject().get("time").getAsString().compareTo(a.getAsJsonObject().get("time").getAsString()));
		return mine;
	}
}
