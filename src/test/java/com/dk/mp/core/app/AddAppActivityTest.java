/*
 * Tests the screen that adds apps to the saved home layout. layout() writes a layout as JSON Apps
 * that carry only an action, and actions() reads one back. Picks are toggled by tapping grid
 * cells, and OK is colored white only while something is picked. Confirming inserts the picks
 * before the last layout entry, saves the layout, sends an "apps" broadcast and closes. The layout
 * key is the uid followed by "sortlist", or plain "sortlist" without a login.
 */
package com.dk.mp.core.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.test.BackendTest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AddAppActivityTest extends BackendTest {
	/**
	 * Built on the application context, so it reads and writes the same preferences as the
	 * activity under test.
	 */
	private final CoreSharedPreferencesHelper helper = new CoreSharedPreferencesHelper(RuntimeEnvironment.getApplication());

	static String layout(String... actions) {
		List<App> list = new ArrayList<App>();
		for (String action : actions) {
			App app = new App();
			app.setAction(action);
			list.add(app);
		}
		return new Gson().toJson(list);
	}

	static List<String> actions(String json) {
		List<App> list = new Gson().fromJson(json, new TypeToken<ArrayList<App>>() {}.getType());
		return list.stream().map(App::getAction).collect(Collectors.toList());
	}

	private static void tap(GridView grid, int position) {
		// Passes the cell's own view, so the adapter can update that cell's add mark in place.
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void picksAreAddedBeforeTheLastEntryAndSaved() {
		login("s001", "654321");
		helper.setValue("s001sortlist", layout("notice", "xyxw", "addapps"));
		AddAppActivity a = Robolectric.buildActivity(AddAppActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.addgrid);
		TextView ok = a.findViewById(R.id.right_txt);
		// s001 has 12 apps and the layout already holds 2 of them, leaving 10 to offer, the first
		// being 黄页.
		assertEquals(10, grid.getAdapter().getCount());
		assertEquals("黄页", ((App) grid.getAdapter().getItem(0)).getName());
		tap(grid, 0);
		// Tapping cell 2 twice unpicks it, so only cell 0 stays picked.
		tap(grid, 2);
		tap(grid, 2);
		assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.gragItemViewAdd).getVisibility());
		assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.gragItemViewAdd).getVisibility());
		assertEquals(Color.WHITE, ok.getCurrentTextColor());
		ok.performClick();
		// yellowpage goes in just before "addapps", which stays last.
		assertEquals(List.of("notice", "xyxw", "yellowpage", "addapps"), actions(helper.getValue("s001sortlist")));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.map(Intent::getAction).anyMatch("apps"::equals));
		assertTrue(a.isFinishing());
	}

	@Test
	public void confirmNeedsAPickAndTheLayoutKeepsAtMostAllApps() {
		helper.setValue("sortlist", layout("notice", "yellowpage", "xyxw", "addapps"));
		AddAppActivity a = Robolectric.buildActivity(AddAppActivity.class).setup().get();
		GridView grid = a.findViewById(R.id.addgrid);
		TextView ok = a.findViewById(R.id.right_txt);
		// Three of the four default apps are already in the layout, so one is left to offer.
		assertEquals(1, grid.getAdapter().getCount());
		ok.performClick();
		assertFalse(a.isFinishing());
		tap(grid, 0);
		tap(grid, 0);
		// After a pick and an unpick nothing is selected, and OK returns to the light-blue color
		// and does nothing.
		assertEquals(Color.rgb(148, 196, 248), ok.getCurrentTextColor());
		ok.performClick();
		assertFalse(a.isFinishing());
		tap(grid, 0);
		ok.performClick();
		// 5 entries against 4 apps in all: the last one (addapps) goes
		assertEquals(List.of("notice", "yellowpage", "xyxw", "xxgk"), actions(helper.getValue("sortlist")));
		assertTrue(a.isFinishing());
	}
}
