/* Part of the backend stand-in (see BackendServer): the paths of school profile: introduction, history, colleges (schiofo). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class SchiofoRoutes {
	static void register(BackendServer server) {
		server.route("apps/introduRest/index", r -> answer(200, "ok", server.part("schiofo").get("introduction")));
		server.route("apps/introduRest/history", r -> answer(200, "ok", server.part("schiofo").get("history")));
		server.route("apps/introduRest/departs", r -> answer(200, "ok", server.part("schiofo").get("departs")));
		server.route("apps/introduRest/saveIntroduction", r -> save(server, r, "introduction"));
		server.route("apps/introduRest/saveHistory", r -> save(server, r, "history"));
		server.route("apps/introduRest/saveIntroDepart", r -> {
			JsonArray departs = server.part("schiofo").getAsJsonArray("departs");
			String id = r.param("id");
			JsonObject depart;
			if (id == null || id.isEmpty()) {
				int max = 0;
				for (JsonElement e : departs) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
				depart = new JsonObject();
				depart.addProperty("id", String.valueOf(max + 1));
				departs.add(depart);
			} else {
				depart = BackendServer.findById(departs, "id", id);
				if (depart == null) return answer(404, "院系不存在", null);
			}
			depart.addProperty("title", r.param("xyname"));
			depart.addProperty("content", r.param("xycontent"));
			return answer(200, "保存成功", null);
		});
	}

	private static JsonObject save(BackendServer server, BackendServer.Request r, String key) {
		server.part("schiofo").addProperty(key, r.param("content") == null ? "" : r.param("content"));
		return answer(200, "保存成功", null);
	}

	/** {"code":..,"msg":..,"data":..} at the top level, as the app's parsers and Result read it. */
	private static JsonObject answer(int code, String msg, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.addProperty("msg", msg);
		if (data != null) o.add("data", data);
		return o;
	}
}
