/* Part of the backend stand-in (see BackendServer): the paths of welcome statistics (welstats). */
package com.dk.mp.server;

import static com.dk.mp.server.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Computed from data.json "welstats": "pcs" (batches, the first is the default), "flows" (the registration
 * steps) and "students" (each with its batch "pc", department and specialty with their ids, "flag_registe"
 * "1" once arrived, "prerogative", and "done": the ids of the steps finished).
 */
class WelstatsRoutes {
	private static final String[] PERSON_KEYS = { "name", "id", "photo", "msClass", "department", "specialty", "num",
			"instructor", "publish", "flag_registe", "citydm", "prerogative" };

	static void register(BackendServer server) {
		server.route("apps/welStatsRest/pc", r -> ok(server.part("welstats").get("pcs")));
		route(server, "apps/welStatsRest/welcome", (r, students) -> {
			int registe = 0, prerogative = 0;
			for (JsonObject s : students) {
				if (arrived(s)) registe++;
				if ("1".equals(s.get("prerogative").getAsString())) prerogative++;
			}
			JsonObject counts = new JsonObject();
			counts.addProperty("count", students.size());
			counts.addProperty("registe", registe);
			counts.addProperty("prerogative", prerogative);
			return counts;
		});
		route(server, "apps/welStatsRest/statsByColleges", (r, students) -> groups(students, "college", "registe"));
		route(server, "apps/welStatsRest/statsByNoRegiste", (r, students) -> groups(students, r.param("type"), "noregiste"));
		route(server, "apps/welStatsRest/statsByFlow", (r, students) -> {
			JsonArray rows = new JsonArray();
			for (JsonElement f : server.part("welstats").getAsJsonArray("flows")) {
				int done = 0;
				for (JsonObject s : students) {
					if (s.getAsJsonArray("done").contains(f.getAsJsonObject().get("id"))) done++;
				}
				JsonObject row = new JsonObject();
				row.add("NAME_PROCESS", f.getAsJsonObject().get("name"));
				row.addProperty("count", students.size());
				row.addProperty("REGISTE", done);
				rows.add(row);
			}
			return rows;
		});
		route(server, "apps/welStatsRest/getNoRegByDepartmentorSpecialty", (r, students) -> {
			String key = groupKey(r.param("type"));
			JsonArray rows = new JsonArray();
			for (JsonObject s : students) {
				if (!arrived(s) && s.get(key + "Id").getAsString().equals(r.param("id"))) rows.add(person(s));
			}
			return rows;
		});
		route(server, "apps/welStatsRest/query", (r, students) -> {
			String key = r.param("key") == null ? "" : r.param("key");
			JsonArray rows = new JsonArray();
			for (JsonObject s : students) {
				if (s.get("name").getAsString().contains(key) || s.get("num").getAsString().contains(key)) rows.add(person(s));
			}
			return rows;
		});
	}

	/** A path answering from the students of the batch sent; an unknown batch gets an answer without data. */
	private static void route(BackendServer server, String path,
			BiFunction<BackendServer.Request, List<JsonObject>, JsonElement> answer) {
		server.route(path, r -> {
			List<JsonObject> students = students(server, r.param("pc"));
			if (students == null) {
				JsonObject error = new JsonObject();
				error.addProperty("code", 404);
				error.addProperty("msg", "没有这个批次");
				return error;
			}
			return ok(answer.apply(r, students));
		});
	}

	/** The students of batch pc, null for an unknown batch; a missing, empty or "null" pc means the first batch. */
	private static List<JsonObject> students(BackendServer server, String pc) {
		JsonObject part = server.part("welstats");
		if (pc == null || pc.isEmpty() || "null".equals(pc)) {
			pc = part.getAsJsonArray("pcs").get(0).getAsJsonObject().get("id").getAsString();
		}
		if (BackendServer.findById(part.getAsJsonArray("pcs"), "id", pc) == null) return null;
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : part.getAsJsonArray("students")) {
			if (pc.equals(e.getAsJsonObject().get("pc").getAsString())) list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static boolean arrived(JsonObject student) {
		return "1".equals(student.get("flag_registe").getAsString());
	}

	/** "college" groups by department, anything else by specialty. */
	private static String groupKey(String type) {
		return "college".equals(type) ? "department" : "specialty";
	}

	/** One row a department or specialty: id, name, count and the arrived ("registe") or missing ("noregiste") count. */
	private static JsonArray groups(List<JsonObject> students, String type, String countKey) {
		String key = groupKey(type);
		Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
		for (JsonObject s : students) {
			String id = s.get(key + "Id").getAsString();
			JsonObject row = rows.get(id);
			if (row == null) {
				row = new JsonObject();
				row.addProperty("id", id);
				row.add("name", s.get(key));
				row.addProperty("count", 0);
				row.addProperty(countKey, 0);
				rows.put(id, row);
			}
			row.addProperty("count", row.get("count").getAsInt() + 1);
			if (arrived(s) == "registe".equals(countKey)) row.addProperty(countKey, row.get(countKey).getAsInt() + 1);
		}
		JsonArray array = new JsonArray();
		for (JsonObject row : rows.values()) array.add(row);
		return array;
	}

	private static JsonObject person(JsonObject student) {
		JsonObject p = new JsonObject();
		for (String k : PERSON_KEYS) p.add(k, student.get(k));
		return p;
	}

}
