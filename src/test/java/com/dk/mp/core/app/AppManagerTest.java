/*
 * Covers how AppManager builds the app list and categories from the stored "user_info". With none
 * stored it uses a fixed default set, where a category argument changes the order. With a login it
 * uses the user's apps, and the first app with a given id wins. A saved layout for the user is
 * pruned of duplicates and unknown actions, and the pruned layout is written back.
 */
package com.dk.mp.core.app;

import static com.dk.mp.core.app.AddAppActivityTest.actions;
import static com.dk.mp.core.app.AddAppActivityTest.layout;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.test.BackendTest;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AppManagerTest extends BackendTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(ctx);

	private static List<String> of(List<App> list) {
		return list.stream().map(App::getAction).collect(Collectors.toList());
	}

	@Test
	public void withoutUserInfoTheDefaultsApply() {
		assertEquals(List.of("notice", "yellowpage", "xyxw", "xxgk"), of(AppManager.getMyAppList(ctx)));
		// Passing a category moves that category's apps to the front, so yellowpage comes first
		// for "1".
		assertEquals(List.of("yellowpage", "notice", "xyxw", "xxgk"), of(AppManager.getMyAppList(ctx, "1")));
		assertTrue(AppManager.getAppCatList(ctx).isEmpty());
		// an anonymous saved layout comes back as stored
		helper.setValue("sortlist", layout("ky", "addapps"));
		assertEquals(List.of("ky", "addapps"), of(AppManager.getMyAppList(ctx)));
	}

	@Test
	public void theUsersAppsFirstIdWinsAndCategories() {
		login("s001", "654321");
		List<App> all = AppManager.getMyAppList(ctx);
		// After logging in as s001 the list holds that user's 12 apps, and category "1" holds 4 of
		// them.
		assertEquals(12, all.size());
		assertEquals("notice", all.get(0).getAction());
		List<App> news = AppManager.getMyAppList(ctx, "1");
		assertEquals(List.of("notice", "xyxw", "xxgk", "dzggl"), of(news));
		assertEquals(4, AppManager.getAppCatList(ctx).size());
		// Both apps share the id "1". Only the first, with action "a", is kept.
		helper.setValue("user_info", "{\"jsonp\":{\"code\":200,\"data\":{\"apps\":["
				+ "{\"id\":\"1\",\"name\":\"A\",\"idCat\":\"1\",\"nameCat\":\"c\",\"action\":\"a\",\"icon\":\"\",\"url\":\"\",\"packageName\":\"\"},"
				+ "{\"id\":\"1\",\"name\":\"B\",\"idCat\":\"1\",\"nameCat\":\"c\",\"action\":\"b\",\"icon\":\"\",\"url\":\"\",\"packageName\":\"\"}]}}}");
		assertEquals(List.of("a"), of(AppManager.getMyAppList(ctx)));
	}

	@Test
	public void aLoggedInLayoutIsPrunedAndWrittenBack() {
		login("s001", "654321");
		helper.setValue("s001sortlist", layout("xyxw", "xyxw", "ky", "notice", "addapps"));
		// The second xyxw and the unknown "ky" are dropped, while the order of the rest is kept
		// and "addapps" stays.
		assertEquals(List.of("xyxw", "notice", "addapps"), of(AppManager.getMyAppList(ctx)));
		assertEquals(List.of("xyxw", "notice", "addapps"), actions(helper.getValue("s001sortlist")));
		// pruned to nothing: the full list comes back, the empty layout is stored
		helper.setValue("s001sortlist", layout("ky"));
		assertEquals(12, AppManager.getMyAppList(ctx).size());
		assertEquals("[]", helper.getValue("s001sortlist"));
	}
}
