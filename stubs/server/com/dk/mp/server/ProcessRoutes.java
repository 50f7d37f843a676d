/* Part of the backend stand-in (see BackendServer): the paths of welcome and leave-school processes (welcome, leave). */
package com.dk.mp.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Welcome: the new students are data.json "welstats" "students" (flag_registe, done: the steps finished, as the
 * welcome statistics count them); data.json "process" "welcome" holds each step's place and tips, the "more" list,
 * the arrival places, the reports by student id, the chat circles and "accounts" (the record of a logged-in student).
 * A call names its student by "idUser", else it is the logged-in student's. Leave: "process" "leave" by user id.
 */
class ProcessRoutes {
	static void register(BackendServer server) {
		server.route("apps/welcomeRest/getStuInfo", r -> {
			JsonObject s = student(server, r);
			if (s == null) return answer(404, new JsonPrimitive("没有这个学生"));
			JsonObject info = new JsonObject();
			info.add("name", s.get("name"));
			info.add("idUser", s.get("id"));
			info.add("photo", s.get("photo"));
			info.add("stats", s.get("flag_registe"));
			info.addProperty("paiming", rank(server, s));
			info.add("banji", s.get("msClass"));
			info.add("fudaoyuan", s.get("instructor"));
			info.add("yuanxi", s.get("department"));
			info.add("idBatch", s.get("pc"));
			JsonArray process = new JsonArray();
			for (JsonElement f : server.part("welstats").getAsJsonArray("flows")) {
				JsonElement id = f.getAsJsonObject().get("id");
				JsonObject step = welcome(server).getAsJsonObject("steps").get(id.getAsString()).getAsJsonObject().deepCopy();
				step.add("name", f.getAsJsonObject().get("name"));
				step.addProperty("status", s.getAsJsonArray("done").contains(id) ? "1" : "0");
				step.add("linkId", id);
				process.add(step);
			}
			JsonObject data = new JsonObject();
			data.add("info", info);
			data.add("process", process);
			return answer(200, data);
		});
		server.route("apps/welcomeRest/listmore", r -> more(welcome(server).getAsJsonArray("more")));
		server.route("apps/welcomeRest/listar", r -> answer(200, welcome(server).get("places")));
		server.route("apps/welcomeRest/getUserInfo", r -> {
			JsonObject s = student(server, r);
			JsonElement report = s == null ? null : welcome(server).getAsJsonObject("reports").get(s.get("id").getAsString());
			return report == null ? answer(404, new JsonPrimitive("未告知去向")) : answer(200, report);
		});
		server.route("apps/welcomeRest/sys", r -> {
			JsonObject s = student(server, r);
			JsonObject place = BackendServer.findById(welcome(server).getAsJsonArray("places"), "id", r.param("didian"));
			if (s == null || place == null) return answer(200, new JsonPrimitive(false));
			JsonObject report = new JsonObject();
			report.addProperty("image", "");
			report.add("didian", place.get("dd"));
			for (String k : new String[] { "banci", "renshu", "shijian", "fangshi" }) report.addProperty(k, r.param(k));
			welcome(server).getAsJsonObject("reports").add(s.get("id").getAsString(), report);
			return answer(200, new JsonPrimitive(true));
		});
		server.route("apps/welcomeRest/register", r -> {
			JsonObject s = student(server, r);
			if (s == null || "1".equals(s.get("flag_registe").getAsString())) return answer(200, new JsonPrimitive(false));
			s.addProperty("flag_registe", "1");
			done(server, s, server.part("welstats").getAsJsonArray("flows").get(0).getAsJsonObject().get("id").getAsString());
			return answer(200, new JsonPrimitive(true));
		});
		server.route("apps/welcomeRest/sign", r -> {
			JsonObject s = student(server, r);
			if (s == null) return answer(404, new JsonPrimitive("没有这个学生"));
			if (!"1".equals(s.get("flag_registe").getAsString())) return answer(200, new JsonPrimitive("请先注册"));
			if (!welcome(server).getAsJsonObject("steps").has(r.param("linkId"))) return answer(404, new JsonPrimitive("没有这个环节"));
			return answer(200, new JsonPrimitive(done(server, s, r.param("linkId")) ? "签到成功" : "该环节已办理"));
		});
		server.route("apps/welcomeRest/getCircleMap", r -> {
			JsonObject s = student(server, r);
			if (s == null) return answer(404, new JsonPrimitive("没有这个学生"));
			JsonObject map = new JsonObject();
			map.addProperty("city", "");
			map.addProperty("class", "");
			for (JsonElement e : welcome(server).getAsJsonArray("circles")) {
				JsonObject c = e.getAsJsonObject();
				if (c.has("city") && s.get("citydm").getAsString().startsWith(c.get("city").getAsString())) map.add("city", c.get("id"));
				if (c.has("class") && s.get("msClass").equals(c.get("class"))) map.add("class", c.get("id"));
			}
			return answer(200, map);
		});
		server.route("apps/welcomeRest/getCircle", r -> {
			JsonArray list = new JsonArray();
			for (String k : new String[] { "city", "class" }) {
				JsonObject c = BackendServer.findById(welcome(server).getAsJsonArray("circles"), "id", r.param(k));
				if (c == null) continue;
				JsonObject g = new JsonObject();
				g.add("id", c.get("id"));
				g.add("name", c.get("name"));
				g.add("desc", c.get("desc"));
				list.add(g);
			}
			JsonObject data = new JsonObject();
			data.add("list", list);
			return answer(200, data);
		});

		server.route("apps/leaveStuRest/getStuInfo", r -> {
			JsonObject record = leave(server, r);
			if (record == null) return answer(404, new JsonPrimitive("没有离校信息"));
			JsonObject data = new JsonObject();
			data.add("info", record.get("info"));
			data.add("process", record.get("process"));
			return answer(200, data);
		});
		server.route("apps/leaveStuRest/listmore", r -> {
			JsonObject record = leave(server, r);
			return more(record == null ? new JsonArray() : record.getAsJsonArray("more"));
		});
		server.route("apps/leaveStuRest/getDetail", r -> {
			JsonObject record = leave(server, r);
			JsonObject step = record == null ? null : BackendServer.findById(record.getAsJsonArray("process"), "linkId", r.param("linkId"));
			return step == null ? answer(404, new JsonPrimitive("没有这个环节")) : answer(200, step.get("detail"));
		});
	}

	private static JsonObject welcome(BackendServer server) {
		return server.part("process").getAsJsonObject("welcome");
	}

	/** The new student named by idUser, else the logged-in student's record (welcome "accounts"), or null. */
	private static JsonObject student(BackendServer server, BackendServer.Request r) {
		String id = r.param("idUser");
		if (id == null || id.isEmpty()) {
			JsonElement own = r.userId() == null ? null : welcome(server).getAsJsonObject("accounts").get(r.userId());
			id = own == null ? null : own.getAsString();
		}
		return BackendServer.findById(server.part("welstats").getAsJsonArray("students"), "id", id);
	}

	/** Marks the step done for the student; false if it already was. */
	private static boolean done(BackendServer server, JsonObject s, String step) {
		JsonPrimitive id = new JsonPrimitive(step);
		if (s.getAsJsonArray("done").contains(id)) return false;
		s.getAsJsonArray("done").add(id);
		return true;
	}

	/** The place of a registered student among the registered ones of the batch, "" before registering. */
	private static String rank(BackendServer server, JsonObject s) {
		if (!"1".equals(s.get("flag_registe").getAsString())) return "";
		int n = 0;
		for (JsonElement e : server.part("welstats").getAsJsonArray("students")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("pc").equals(s.get("pc")) && "1".equals(o.get("flag_registe").getAsString())) n++;
			if (o == s) break;
		}
		return String.valueOf(n);
	}

	/** The logged-in user's leave record, or null. */
	private static JsonObject leave(BackendServer server, BackendServer.Request r) {
		JsonElement l = r.userId() == null ? null : server.part("process").getAsJsonObject("leave").get(r.userId());
		return l == null ? null : l.getAsJsonObject();
	}

	/** The "more" entries with status "3" (for information, nothing to do). */
	private static JsonObject more(JsonArray entries) {
		JsonArray list = new JsonArray();
		for (JsonElement e : entries) {
			JsonObject m = e.getAsJsonObject().deepCopy();
			m.addProperty("status", "3");
			list.add(m);
		}
		return answer(200, list);
	}

	private static JsonObject answer(int code, JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", code);
		o.add("data", data);
		return o;
	}
}
