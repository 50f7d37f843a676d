/* Part of the backend stand-in (see BackendServer): the paths of login and logout (core). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

class CoreRoutes {
	static final String[] USER_KEYS = {"userId", "userName", "photo", "email", "mobile", "classId", "className",
			"departId", "departName", "specialtyId", "specialtyName", "role"};

	static void register(BackendServer server) {
		// userId and the Base64 password; on success the session belongs to the user
		server.route("login", r -> {
			JsonObject user = BackendServer.findById(server.data.getAsJsonArray("users"), "userId", r.param("userId"));
			String psw;
			try {
				psw = new String(Base64.getDecoder().decode(r.param("password").trim()), StandardCharsets.UTF_8);
			} catch (Exception e) {
				psw = null;
			}
			JsonObject jsonp = new JsonObject();
			if (user == null || !user.get("password").getAsString().equals(psw)) {
				jsonp.addProperty("code", 0);
				jsonp.addProperty("msg", "用户名或密码错误");
				return wrap(jsonp);
			}
			r.setUser(user.get("userId").getAsString());
			JsonArray apps = new JsonArray();
			for (JsonElement action : user.getAsJsonArray("apps")) {
				JsonObject app = BackendServer.findById(server.data.getAsJsonArray("apps"), "action", action.getAsString());
				if (app != null) apps.add(app);
			}
			JsonObject u = new JsonObject();
			for (String key : USER_KEYS) u.add(key, user.get(key));
			JsonObject data = new JsonObject();
			data.add("apps", apps);
			data.add("user", u);
			jsonp.addProperty("code", 200);
			jsonp.add("data", data);
			return wrap(jsonp);
		});
		server.route("logout", r -> {
			r.setUser(null);
			JsonObject jsonp = new JsonObject();
			jsonp.addProperty("code", 200);
			return wrap(jsonp);
		});
	}

	private static JsonObject wrap(JsonObject jsonp) {
		JsonObject answer = new JsonObject();
		answer.add("jsonp", jsonp);
		return answer;
	}
}
