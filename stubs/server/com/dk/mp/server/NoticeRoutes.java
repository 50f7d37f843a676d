/* Part of the backend stand-in (see BackendServer): the paths of notices, bulletins and student work. */
package com.dk.mp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class NoticeRoutes {
	static final int SIZE = 5;

	static void register(BackendServer server) {
		// notices, newest first, paged by pageNo
		server.route("apps/notice/list", r -> page(server, "notices", "publishTime", r));
		// one notice with its attachments (fjList), {"code":404} for an unknown id
		server.route("apps/notice/detail", r -> {
			JsonObject o = BackendServer.findById(server.part("notice").getAsJsonArray("notices"), "id", r.param("id"));
			if (o == null) return "{\"code\":404}";
			return BackendServer.ok(o);
		});
		// bulletins (with their type and state), newest first, paged by pageNo
		server.route("apps/dzggl/list", r -> page(server, "bulletins", "time", r));
		// student work
		server.route("apps/xsgz/list", r -> BackendServer.ok(server.part("notice").getAsJsonArray("sw")));
	}

	/** {"code":200,"data":{"list":[...],"currentPage":n,"totalPages":m}}: page pageNo of the section, newest first. */
	static JsonObject page(BackendServer server, String section, String time, BackendServer.Request r) {
		List<JsonElement> all = new ArrayList<JsonElement>();
		server.part("notice").getAsJsonArray(section).forEach(all::add);
		all.sort((a, b) -> b.getAsJsonObject().get(time).getAsString().compareTo(a.getAsJsonObject().get(time).getAsString()));
		JsonObject data = BackendServer.page(all, r.intParam("pageNo", 1), SIZE);
		data.addProperty("currentPage", r.intParam("pageNo", 1));
		return BackendServer.ok(data);
	}
}
