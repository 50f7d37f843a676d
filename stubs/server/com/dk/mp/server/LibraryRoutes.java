/* Part of the backend stand-in (see BackendServer): the paths of library, scores, campus card and timetable. */
package com.dk.mp.server;

import static com.dk.mp.server.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Computed from data.json "library": "books" (the catalogue), "loans" (a user's borrowings, "returned" once
 * back), "terms" (a user's scores by term), "cards" (a user's campus card and its records) and "kcb" (the week
 * numbers and a user's courses with their weeks "from-to").
 */
class LibraryRoutes {
	static final int PAGE = 20;

	static void register(BackendServer server) {
		JsonObject lib = server.part("library");
		// library: the user's books on loan, the user's history newest first (PAGE a page), books by name or author
		server.route("apps/tsg/getBorrowNow", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject loan : where(lib, "loans", "userId", r.userId()))
				if (!loan.get("returned").getAsBoolean()) out.add(book(lib, loan));
			return ok(out);
		});
		server.route("apps/tsg/getHistory", r -> {
			List<JsonObject> all = new ArrayList<JsonObject>();
			for (JsonObject loan : where(lib, "loans", "userId", r.userId())) all.add(0, book(lib, loan));
			int pageNo = r.intParam("pageNo", 1);
			JsonObject page = BackendServer.page(all, pageNo, PAGE);
			page.addProperty("currentPage", pageNo);
			return ok(page);
		});
		server.route("apps/tsg/search", r -> {
			String key = r.param("key") == null ? "" : r.param("key");
			JsonArray out = new JsonArray();
			for (JsonElement b : lib.getAsJsonArray("books")) {
				JsonObject o = b.getAsJsonObject();
				if (o.get("name").getAsString().contains(key) || o.get("author").getAsString().contains(key)) out.add(o);
			}
			return ok(out);
		});
		// scores: the terms of the user sent, one term's scores as text ("" for an unknown term)
		server.route("apps/cjcx/list", r -> {
			JsonArray out = new JsonArray();
			for (JsonObject t : where(lib, "terms", "userId", r.param("userId"))) {
				JsonObject o = new JsonObject();
				o.add("id", t.get("xueqiId"));
				o.add("xueqiId", t.get("xueqiId"));
				o.add("xueqi", t.get("xueqi"));
				out.add(o);
			}
			return ok(out);
		});
		server.route("apps/cjcx/detail", r -> {
			StringBuilder text = new StringBuilder();
			for (JsonObject t : where(lib, "terms", "userId", r.param("userId"))) {
				if (!t.get("xueqiId").getAsString().equals(r.param("xqid"))) continue;
				for (JsonElement c : t.getAsJsonArray("scores")) {
					JsonObject s = c.getAsJsonObject();
					text.append(s.get("kcmc").getAsString()).append("  学分").append(s.get("xf").getAsString())
							.append("  成绩").append(s.get("cj").getAsString()).append('\n');
				}
			}
			return ok(text.toString().trim());
		});
		// campus card: the user's card, its records of a month ("2016-5") as text
		server.route("apps/ykt/info", r -> {
			List<JsonObject> cards = where(lib, "cards", "userId", r.userId());
			if (cards.isEmpty()) return error(404, "未绑定一卡通");
			JsonObject o = new JsonObject();
			o.add("cardNo", cards.get(0).get("cardNo"));
			o.add("money", cards.get(0).get("money"));
			return ok(o);
		});
		server.route("apps/ykt/list", r -> {
			StringBuilder text = new StringBuilder();
			String[] ym = (r.param("month") == null ? "" : r.param("month")).split("-");
			String month = ym.length == 2 ? String.format("%s-%02d", ym[0], Integer.parseInt(ym[1])) : "?";
			for (JsonObject card : where(lib, "cards", "userId", r.userId())) {
				if (!card.get("cardNo").getAsString().equals(r.param("cardNo"))) continue;
				for (JsonElement e : card.getAsJsonArray("records")) {
					JsonObject rec = e.getAsJsonObject();
					if (rec.get("time").getAsString().startsWith(month))
						text.append(rec.get("time").getAsString()).append("  ").append(rec.get("place").getAsString())
								.append("  ").append(rec.get("amount").getAsString()).append('\n');
				}
			}
			return ok(text.length() == 0 ? "本月无消费记录" : text.toString().trim());
		});
		// timetable: the week numbers and the url of the user's page; the page shows that week's courses
		server.route("apps/kcb/getSyll", r -> {
			JsonObject kcb = lib.getAsJsonObject("kcb");
			JsonObject o = new JsonObject();
			o.add("currentWeekNo", kcb.get("currentWeekNo"));
			o.add("maxWeekNo", kcb.get("maxWeekNo"));
			o.addProperty("url", "http://localhost:" + BackendServer.PORT + "/apps/kcb/page?userId=" + r.userId()
					+ "&weekNo=" + kcb.get("currentWeekNo").getAsInt());
			return ok(o);
		});
		server.route("apps/kcb/page", r -> {
			int week = r.intParam("weekNo", 1);
			StringBuilder html = new StringBuilder("<html><body><h3>第" + week + "周</h3><table>"
					+ "<tr><th>星期</th><th>节次</th><th>课程</th><th>教室</th></tr>");
			for (JsonObject c : where(lib.getAsJsonObject("kcb"), "courses", "userId", r.param("userId"))) {
				String[] weeks = c.get("weeks").getAsString().split("-");
				if (week < Integer.parseInt(weeks[0]) || week > Integer.parseInt(weeks[1])) continue;
				html.append("<tr><td>").append("一二三四五六日".charAt(c.get("day").getAsInt() - 1)).append("</td><td>")
						.append(c.get("jc").getAsString()).append("</td><td>").append(c.get("name").getAsString())
						.append("</td><td>").append(c.get("room").getAsString()).append("</td></tr>");
			}
			return html.append("</table></body></html>").toString();
		});
	}

	/** A loan as a BookRecord: the book's id, name and author with the loan's dates. */
	private static JsonObject book(JsonObject lib, JsonObject loan) {
		JsonObject b = BackendServer.findById(lib.getAsJsonArray("books"), "id", loan.get("bookId").getAsString());
		JsonObject o = b.deepCopy();
		o.add("borrowTime", loan.get("borrowTime"));
		o.add("returnTime", loan.get("returnTime"));
		return o;
	}

	private static List<JsonObject> where(JsonObject part, String array, String key, String value) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : part.getAsJsonArray(array))
			if (value != null && value.equals(e.getAsJsonObject().get(key).getAsString())) out.add(e.getAsJsonObject());
		return out;
	}


	private static JsonObject error(int code, String msg) {
		JsonObject answer = new JsonObject();
		answer.addProperty("code", code);
		answer.addProperty("msg", msg);
		return answer;
	}
}
