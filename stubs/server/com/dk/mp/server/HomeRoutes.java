/* Part of the backend stand-in (see BackendServer): the paths of home slides, the unread flag and the school news (start and home). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

class HomeRoutes {
	static void register(BackendServer server) {
		// the slides of the home screen: the news items that "slides" names
		server.route("apps/news/slide", r -> {
			JsonArray slides = new JsonArray();
			for (JsonElement id : server.part("home").getAsJsonArray("slides")) {
				slides.add(BackendServer.findById(server.part("home").getAsJsonArray("news"), "id", id.getAsString()));
			}
			return Collections.singletonMap("data", slides);
		});
		// all school news
		server.route("apps/news/list", r -> Collections.singletonMap("data", server.part("home").getAsJsonArray("news")));
		// whether the user has an unread message
		server.route("xpush/unread", r -> {
			boolean unread = false;
			for (JsonElement m : MessageRoutes.mine(server, r.userId())) {
				unread |= "0".equals(m.getAsJsonObject().get("read").getAsString());
			}
			JsonObject jsonp = new JsonObject();
			jsonp.addProperty("data", unread);
			return Collections.singletonMap("jsonp", jsonp);
		});
		// a news page
		server.route("news", r -> {
			JsonObject news = BackendServer.findById(server.part("home").getAsJsonArray("news"), "id", r.param("id"));
			return news == null ? "<html><body>没有这条新闻</body></html>"
					: "<html><body><h1>" + news.get("name").getAsString() + "</h1></body></html>";
		});
	}
}
