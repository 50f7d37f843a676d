/* Stand-in for the Bmob cloud SDK (not served by any registry): a query over a table's local data file (see Bmob),
 * applying its where conditions, order and limit. The row class is the listener's type argument. */
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class BmobQuery<T> {
	private final List<Predicate<JsonObject>> where = new ArrayList<Predicate<JsonObject>>();
	private String order;
	private int limit = 100;

	public void addWhereGreaterThan(final String key, final Object value) {
		where.add(row -> row.has(key) && row.get(key).getAsDouble() > ((Number) value).doubleValue());
	}

	public void addWhereEqualTo(final String key, final Object value) {
		where.add(row -> row.has(key) && row.get(key).getAsString().equals(String.valueOf(value)));
	}

	/** A column name, or "-" and a column name for descending order. */
	public void order(String order) {
		this.order = order;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	@SuppressWarnings("unchecked")
	public void findObjects(Context context, FindListener<T> listener) {
		Class<T> type = (Class<T>) ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		List<JsonObject> rows = new ArrayList<JsonObject>();
		try {
			File file = Bmob.tableFile(context, type.getSimpleName());
			if (file.exists()) {
				JsonArray all = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
				for (JsonElement e : all) {
					if (where.stream().allMatch(p -> p.test(e.getAsJsonObject()))) rows.add(e.getAsJsonObject());
				}
			}
		} catch (Exception e) {
			listener.onError(9015, e.toString());
			return;
		}
		if (order != null) {
			final boolean desc = order.startsWith("-");
			final String key = desc ? order.substring(1) : order;
			rows.sort((a, b) -> (desc ? -1 : 1) * Double.compare(a.get(key).getAsDouble(), b.get(key).getAsDouble()));
		}
		List<T> found = new ArrayList<T>();
		Gson gson = new Gson();
		for (JsonObject row : rows.subList(0, Math.min(limit, rows.size()))) found.add(gson.fromJson(row, type));
		listener.onSuccess(found);
	}
}
