/* Part of the backend stand-in (see BackendServer): the paths of research: results, papers, funds and their pages (ky). */
package com.dk.mp.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class KyRoutes {
	static final int SIZE = 5;

	static void register(BackendServer server) {
		// results ("kind" cg), or papers when type=lunwen is sent
		server.route("apps/ky/listCg", r -> page(server, "cg", r, o -> o.get("kind").getAsString()
				.equals(r.param("type") == null || r.param("type").isEmpty() ? "cg" : r.param("type"))));
		// results and papers whose name or members hold the key; only that kind when type is sent
		server.route("apps/ky/query", r -> page(server, "cg", r, o -> {
			String key = r.param("key") == null ? "" : r.param("key");
			String type = r.param("type");
			return (o.get("name").getAsString().contains(key) || o.get("members").getAsString().contains(key))
					&& (type == null || type.isEmpty() || o.get("kind").getAsString().equals(type));
		}));
		// projects of tab type 1 (纵向) or 2 (横向)
		server.route("apps/ky/listJf", r -> page(server, "jf", r, o -> o.get("tab").getAsInt() == r.intParam("type", 1)));

		server.route("apps/ky/base", r -> {
			JsonObject o = BackendServer.findById(server.part("ky").getAsJsonArray("cg"), "id", r.param("id"));
			String type = r.param("type");
			if (o == null) return html("暂无数据", "");
			if (type == null) return html(o.get("name").getAsString(), "类型：" + o.get("type").getAsString() + "<br>成员："
					+ o.get("members").getAsString() + "<br>日期：" + o.get("time").getAsString());
			return html(o.get("name").getAsString(), text(o, type));
		});
		for (String path : new String[] {"lxxx", "xmwd", "xmys", "syjy", "yscg", "dzjf", "zcjf", "ndgzl"}) {
			server.route("apps/ky/" + path, r -> {
				JsonObject o = BackendServer.findById(server.part("ky").getAsJsonArray("jf"), "id", r.param("id"));
				if (o == null) return html("暂无数据", "");
				String body;
				switch (path) {
				case "lxxx": body = "项目分类：" + o.get("type").getAsString() + "<br>项目状态：" + o.get("status").getAsString()
						+ "<br>项目成员：" + o.get("members").getAsString() + "<br>起止时间：" + o.get("time").getAsString(); break;
				case "xmys": body = "合同总金额：" + o.get("htje").getAsString(); break;
				case "syjy": body = "预算结余：" + (num(o, "htje") - num(o, "zcje")); break;
				case "dzjf": body = "到账金额：" + o.get("dzje").getAsString(); break;
				case "zcjf": body = "支出金额：" + o.get("zcje").getAsString(); break;
				default: body = text(o, path);
				}
				return html(o.get("name").getAsString(), body);
			});
		}
		server.route("apps/ky/jxcx", r -> {
			StringBuilder rows = new StringBuilder("<table>");
			for (JsonElement e : server.part("ky").getAsJsonArray("jxcx")) {
				JsonObject o = e.getAsJsonObject();
				rows.append("<tr><td>").append(o.get("name").getAsString()).append("</td><td>").append(o.get("score").getAsString()).append("</td></tr>");
			}
			return html("绩效查询", rows + "</table>");
		});
	}

	/** {"code":200,"data":{"totalPages":n,"list":[...]}}: the page pageNo of the records of the section that match. */
	static JsonObject page(BackendServer server, String section, BackendServer.Request r, Predicate<JsonObject> match) {
		List<JsonObject> all = new ArrayList<JsonObject>();
		for (JsonElement e : server.part("ky").getAsJsonArray(section)) {
			if (match.test(e.getAsJsonObject())) all.add(e.getAsJsonObject());
		}
		return BackendServer.ok(BackendServer.page(all, r.intParam("pageNo", 1), SIZE));
	}

	static double num(JsonObject o, String field) {
		String v = o.get(field).getAsString();
		return v.isEmpty() ? 0 : Double.parseDouble(v);
	}

	static String text(JsonObject o, String field) {
		return o.has(field) ? o.get(field).getAsString() : "暂无数据";
	}

	static String html(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
	}
}
