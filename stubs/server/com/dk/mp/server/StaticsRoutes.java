/* Part of the backend stand-in (see BackendServer): the paths of leave-school statistics (statics). */
package com.dk.mp.server;

import static com.dk.mp.server.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Batches and departments as listed in data.json "statics"; the stats are counted from its per-student
 * records: "steps" maps each step the student must do to whether it is passed, and a student has left
 * once every step is passed. No pcId means the first batch, no departId the first department.
 */
class StaticsRoutes {
	static void register(BackendServer server) {
		server.route("apps/leaveStuStatsRest/listbatchs", r -> ok(server.part("statics").get("batches")));
		server.route("apps/leaveStuStatsRest/listDeparts", r -> ok(server.part("statics").get("departs")));
		server.route("apps/leaveStuStatsRest/stats", r -> ok(stats(server.part("statics"), r)));
	}


	static String orFirst(String id, JsonArray list) {
		return id == null || id.isEmpty() || id.equals("null") ? list.get(0).getAsJsonObject().get("id").getAsString() : id;
	}

	/** One row per step (flow), for the school, per department, or per major or class of one department. */
	static JsonArray stats(JsonObject s, BackendServer.Request r) {
		JsonArray departs = s.getAsJsonArray("departs");
		String type = r.param("type"), pcId = orFirst(r.param("pcId"), s.getAsJsonArray("batches"));
		String departId = orFirst(r.param("departId"), departs);
		Map<String, int[]> rows = new LinkedHashMap<String, int[]>();
		if ("flow".equals(type)) for (JsonElement f : s.getAsJsonArray("flows")) rows.put(f.getAsString(), new int[2]);
		if ("department".equals(type)) for (JsonElement d : departs) rows.put(d.getAsJsonObject().get("name").getAsString(), new int[2]);
		for (JsonElement e : s.getAsJsonArray("students")) {
			JsonObject st = e.getAsJsonObject();
			if (!pcId.equals(st.get("pcId").getAsString())) continue;
			boolean left = true;
			for (Map.Entry<String, JsonElement> step : st.getAsJsonObject("steps").entrySet()) {
				left &= step.getValue().getAsBoolean();
				if ("flow".equals(type)) count(rows, step.getKey(), step.getValue().getAsBoolean());
			}
			boolean ofDepart = departId.equals(st.get("departId").getAsString());
			if ("school".equals(type)) count(rows, "全校", left);
			else if ("department".equals(type))
				count(rows, BackendServer.findById(departs, "id", st.get("departId").getAsString()).get("name").getAsString(), left);
			else if ("pecialty".equals(type) && ofDepart) count(rows, st.get("specialty").getAsString(), left);
			else if ("class".equals(type) && ofDepart) count(rows, st.get("className").getAsString(), left);
		}
		JsonArray data = new JsonArray();
		for (Map.Entry<String, int[]> row : rows.entrySet()) {
			JsonObject o = new JsonObject();
			o.addProperty("name", row.getKey());
			o.addProperty("count", row.getValue()[0]);
			o.addProperty("leave", row.getValue()[1]);
			o.addProperty("noLeave", row.getValue()[0] - row.getValue()[1]);
			data.add(o);
		}
		return data;
	}

	static void count(Map<String, int[]> rows, String name, boolean passed) {
		int[] row = rows.computeIfAbsent(name, k -> new int[2]);
		row[0]++;
		if (passed) row[1]++;
	}
}
