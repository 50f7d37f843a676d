/* Part of the backend stand-in (see BackendServer): the paths of dormitory: boarder registration and hygiene scoring (xg). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class XgRoutes {
	static final int SIZE = 5;

	static void register(BackendServer server) {
		// boarders of the tab's type (1 周末留宿, 2 日常请假), paged
		server.route("apps/zssdjgl/list", r -> boarders(server, r, o -> o.get("type").getAsString().equals(r.param("type")), true));
		// boarders whose name holds the key, all in one page (the search screen asks for no page)
		server.route("apps/zssdjgl/query", r -> boarders(server, r, o -> o.get("xm").getAsString().contains(r.param("key") == null ? "" : r.param("key")), false));
		// the floors that have rooms to score
		server.route("apps/zxzssgl/lcList", r -> BackendServer.ok(server.part("xg").getAsJsonArray("floors")));
		// the rooms of building ssl, floor lc: {"data":{"data":[{"id","fjh","sfdf"}]}}, sfdf "true" once scored
		server.route("apps/zxzssgl/roomDfList", r -> {
			JsonArray rooms = new JsonArray();
			for (JsonElement e : server.part("xg").getAsJsonArray("rooms")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("ssl").getAsString().equals(r.param("ssl")) && o.get("lc").getAsString().equals(r.param("lc"))) rooms.add(o);
			}
			JsonObject data = new JsonObject();
			data.add("data", rooms);
			return BackendServer.ok(data);
		});
		// stores the room's score, after which the room counts as scored
		server.route("apps/zxzssgl/saveDf", r -> {
			JsonObject room = BackendServer.findById(server.part("xg").getAsJsonArray("rooms"), "id", r.param("fjhid"));
			JsonObject answer = new JsonObject();
			if (room == null) {
				answer.addProperty("code", 500);
				answer.addProperty("msg", "房间不存在");
				return answer;
			}
			room.addProperty("fs", r.param("fs"));
			room.addProperty("sfdf", "true");
			answer.addProperty("code", 200);
			answer.addProperty("msg", "打分成功");
			return answer;
		});
	}

	/** {"code":200,"data":{"list":[...],"totalPages":n}}: page pageNo of the boarders that match. */
	static JsonObject boarders(BackendServer server, BackendServer.Request r, Predicate<JsonObject> match, boolean paged) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : server.part("xg").getAsJsonArray("boarders")) {
			if (match.test(e.getAsJsonObject())) all.add(e.getAsJsonObject());
		}
		return BackendServer.ok(BackendServer.page(all, r.intParam("pageNo", 1), paged ? SIZE : Math.max(1, all.size())));
	}
}
