/* Part of the backend stand-in (see BackendServer): the paths of lesson and holiday sign-in, sign records and statistics (sign, search, ratio). */
package com.dk.mp.server;

import static com.dk.mp.server.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class SignRoutes {
	static final int PAGE = 5;

	static void register(BackendServer server) {
		// today's lessons of the teacher, all holidays, the teacher's roster, the departments
		server.route("apps/qiandao/getQianDaoList", r -> ok(where(server, "lessons", "teacherId", r.userId())));
		server.route("apps/qiandao/getQianDaoHolidayList", r -> ok(server.part("sign").get("holidays")));
		server.route("apps/qiandao/getStudentList", r -> ok(where(server, "students", "TEACHERID", r.userId())));
		server.route("apps/qiandao/queryDepartment", r -> ok(server.part("sign").get("departments")));
		// a submission ends the open lesson or holiday and is stored as a record ("status" 1 lesson, 2 holiday)
		server.route("apps/qiandao/saveQiandao", r -> {
			for (JsonObject l : where(server, "lessons", "teacherId", r.userId())) {
				if (l.get("courseId").getAsString().equals(r.param("courseid")) && l.get("jieciId").getAsString().equals(r.param("Jieciid"))
						&& l.get("classId").getAsString().equals(r.param("classId"))) {
					JsonObject rec = record(server, r, "1", l.get("shijian"));
					for (String key : new String[] {"kcmc", "className", "classRoom"}) rec.add(key, l.get(key));
					rec.addProperty("deptId", r.param("departId"));
					l.addProperty("status", "1");
					return ok("1");
				}
			}
			return ok("0");
		});
		server.route("apps/qiandao/saveFestivelQiandao", r -> {
			JsonObject h = BackendServer.findById(server.part("sign").getAsJsonArray("holidays"), "holidayId", r.param("holidayId"));
			if (h == null || r.user() == null) return ok("0");
			JsonObject rec = record(server, r, "2", h.get("time"));
			rec.add("holidayName", h.get("name"));
			rec.add("deptId", r.user().get("departId"));
			h.addProperty("status", "1");
			return ok("1");
		});
		// the teacher's records (kcmc filters by course name), a department's records
		server.route("apps/qiandao/queryQianDaoByTeacher", r -> {
			JsonArray out = new JsonArray();
			String kcmc = r.param("kcmc");
			for (JsonObject rec : where(server, "records", "teacherId", r.userId()))
				if (kcmc == null || kcmc.isEmpty() || (rec.has("kcmc") && rec.get("kcmc").getAsString().contains(kcmc))) out.add(stats(server, rec));
			return ok(out);
		});
		server.route("apps/qiandao/queryQianDaoByDepartment", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject rec : where(server, "records", "deptId", r.param("deptId"))) out.add(stats(server, rec));
			return ok(out);
		});
		// the user's own records, newest first, PAGE a page
		server.route("apps/qiandao/listStudentQianDaoDetail", r -> {
			List<JsonObject> mine = new ArrayList<JsonObject>();
			for (JsonElement e : server.part("sign").getAsJsonArray("records")) {
				JsonObject rec = e.getAsJsonObject();
				int i = items(rec, "userIds").indexOf(r.userId());
				if (i < 0) continue;
				JsonObject o = new JsonObject();
				o.add("day", rec.get("day"));
				o.add("time", rec.get("time"));
				o.add("kcmc", rec.has("kcmc") ? rec.get("kcmc") : rec.get("holidayName"));
				o.addProperty("status", items(rec, "results").get(i));
				mine.add(0, o);
			}
			int pageNo = r.intParam("pageNo", 1);
			JsonObject pageMsg = BackendServer.page(mine, pageNo, PAGE);
			pageMsg.addProperty("currentPage", pageNo);
			JsonObject data = new JsonObject();
			data.add("pageMsg", pageMsg);
			data.add("userName", r.user() == null ? null : r.user().get("userName"));
			return ok(data);
		});
	}


	private static List<JsonObject> where(BackendServer server, String array, String key, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : server.part("sign").getAsJsonArray(array))
			if (value != null && value.equals(e.getAsJsonObject().get(key).getAsString())) out.add(e.getAsJsonObject());
		return out;
	}

	private static JsonObject record(BackendServer server, BackendServer.Request r, String status, JsonElement time) {
		JsonObject rec = new JsonObject();
		rec.addProperty("status", status);
		rec.addProperty("day", LocalDate.now().toString());
		rec.add("time", time);
		rec.addProperty("teacherId", r.userId());
		rec.addProperty("userIds", r.param("userIds"));
		rec.addProperty("results", r.param("results"));
		server.part("sign").getAsJsonArray("records").add(rec);
		return rec;
	}

	/** The comma-terminated list of the record's field, without empty entries. */
	private static List<String> items(JsonObject rec, String key) {
		List<String> out = new ArrayList<String>(Arrays.asList(rec.get(key).getAsString().split(",")));
		out.removeAll(Collections.singleton(""));
		return out;
	}

	/** A record as the teacher sees it: expected and present counts, rate and the absentees' names. */
	private static JsonObject stats(BackendServer server, JsonObject rec) {
		List<String> ids = items(rec, "userIds"), results = items(rec, "results");
		int sdrs = Collections.frequency(results, "1");
		StringBuilder kcr = new StringBuilder();
		for (int i = 0; i < ids.size(); i++) {
			if (!results.get(i).equals("0")) continue;
			JsonObject s = BackendServer.findById(server.part("sign").getAsJsonArray("students"), "USERID", ids.get(i));
			kcr.append(kcr.length() > 0 ? "," : "").append(s == null ? ids.get(i) : s.get("NAME").getAsString());
		}
		JsonObject o = new JsonObject();
		for (String key : new String[] {"status", "kcmc", "className", "classRoom", "holidayName"}) o.add(key, rec.get(key));
		o.addProperty("time", rec.get("day").getAsString() + " " + rec.get("time").getAsString());
		o.addProperty("ydrs", ids.size());
		o.addProperty("sdrs", sdrs);
		o.addProperty("qiandaolv", ids.isEmpty() ? "0%" : String.format("%.1f%%", sdrs * 100.0 / ids.size()));
		o.addProperty("kcr", kcr.toString());
		return o;
	}
}
