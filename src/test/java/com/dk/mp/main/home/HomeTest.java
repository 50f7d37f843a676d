/*
 * Exercises the home screen against the backend replacement. It covers the splash screen's
 * hand-off to MainActivity with and without a stored login, and the app grid's defaults, clicks,
 * reordering and delete mode. It also covers the news slides and their database cache, the news
 * list, the unread-messages flag, chat sign-in and the update dialog. Saved state is read back
 * through the same shared-preferences helper the app writes to, and asynchronous HTTP results are
 * awaited with waitFor on the main looper.
 */
package com.dk.mp.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.HttpWebActivity;
import com.dk.mp.core.activity.user.LoginActivity;
import com.dk.mp.core.app.App;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.view.gridview.DragAdapter;
import com.dk.mp.core.view.gridview.DragGridView;
import com.dk.mp.splash.SplashActivity;
import com.dk.mp.sqlite.MySQLiteOpenHelper;
import com.dk.mp.test.BackendTest;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends BackendTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final CoreSharedPreferencesHelper prefs = new CoreSharedPreferencesHelper(app);

	/**
	 * Runs the splash screen until it starts its next activity, checks that this is MainActivity,
	 * and returns the intent so callers can build the home screen exactly as the splash left it.
	 */
	private Intent splashUntilHome() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	/**
	 * Collects the app names in adapter order, which is the order the grid shows them in.
	 */
	private List<String> gridNames(MainActivity main) {
		DragGridView grid = (DragGridView) main.findViewById(R.id.appgrid);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((App) grid.getAdapter().getItem(i)).getName());
		return names;
	}

	/**
	 * Parses a preference that holds a JSON array into App objects, so a test can check the layout
	 * the grid persisted.
	 */
	private List<App> saved(String key) {
		return new Gson().fromJson(prefs.getValue(key), new TypeToken<ArrayList<App>>() {}.getType());
	}

	@Test
	public void coldStartWithoutLoginShowsTheDefaultApps() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class, splashUntilHome()).setup().get();
		assertEquals(List.of("通知公告", "黄页", "学校新闻", "学校概况", "显示应用"), gridNames(main));
		// The five default apps are written to the sortlist preference on first start.
		assertEquals(5, saved("sortlist").size());
		assertEquals("登录", ((TextView) main.findViewById(R.id.right_txt)).getText().toString());
	}

	@Test
	public void aStoredLoginLogsInAgainAndShowsTheUsersApps() {
		prefs.setLoginMsg("s001", "654321");
		Intent home = splashUntilHome();
		// The stored login is sent to the backend during the splash screen, and the reply with
		// code 200 is kept under user_info before the home screen opens.
		assertTrue(prefs.getValue("user_info").contains("\"code\":200"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		List<String> names = gridNames(main);
		// A logged-in user sees thirteen apps instead of five, with 迎新 eleventh, and the login
		// button is hidden.
		assertEquals(13, names.size());
		assertEquals("迎新", names.get(10));
		assertEquals(View.GONE, main.findViewById(R.id.right_txt).getVisibility());
		assertTrue(prefs.getValue("oldapp").contains("ydlx"));
		// Chat sign-in finishes asynchronously, so the current chat user is polled rather than
		// read once.
		waitFor(() -> "cssttcs001".equals(EMChatManager.getInstance().getCurrentUser()));
	}

	@Test
	public void aStoredLoginTheServerRefusesSignsInToNoChatAccountAndALaterLoginDoes() {
		prefs.setLoginMsg("t001", "000000");
		splashUntilHome();
		// A refused stored login leaves no chat user, while the explicit login below ends with
		// one.
		assertNull(EMChatManager.getInstance().getCurrentUser());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.psw)).setText("123456");
		// Only the password field is filled before the login button is clicked.
		login.findViewById(R.id.ok).performClick();
		waitFor(() -> "cssttct001".equals(EMChatManager.getInstance().getCurrentUser()));
	}

	@Test
	public void tappingAnAppOpensItsEntryAndAddappsOpensAddApp() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DragGridView grid = (DragGridView) main.findViewById(R.id.appgrid);
		// The default order is 通知公告, 黄页, 学校新闻, 学校概况, 显示应用. Position 3 is therefore 学校概况, which
		// opens the xxgk action with its name as title, and position 4 opens the add-app screen.
		grid.performItemClick(null, 3, 3);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals("xxgk", next.getAction());
		assertEquals("学校概况", next.getStringExtra("title"));
		grid.performItemClick(null, 4, 4);
		assertEquals("com.dk.mp.core.app.AddAppActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void everyAppOfTheBackendOpensItsEntryScreen() throws Exception {
		login("t001", "123456");
		com.google.gson.JsonArray all = server.data.getAsJsonArray("apps");
		for (int i = 0; i < all.size(); i++) {
			String action = all.get(i).getAsJsonObject().get("action").getAsString();
			android.content.pm.ResolveInfo entry = app.getPackageManager().resolveActivity(new Intent(action), 0);
			// For an unmatched action, resolveActivity returns null; Class.forName then checks
			// that the declared activity class can be loaded. The action serves as the failure
			// message.
			assertTrue(action, entry != null && Class.forName(entry.activityInfo.name) != null);
		}
	}

	@Test
	public void dragAndDeleteChangeTheSavedLayout() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DragGridView grid = (DragGridView) main.findViewById(R.id.appgrid);
		DragAdapter adapter = (DragAdapter) grid.getAdapter();
		// Moving item 0 to index 2 turns the order into 黄页, 学校新闻, 通知公告, 学校概况, 显示应用, and
		// doDataChange persists it.
		adapter.reorderItems(0, 2);
		adapter.doDataChange();
		assertEquals("通知公告", saved("sortlist").get(2).getName());
		// a press ending where it started, without a drag, puts that item in delete mode
		DragGridView.startDragPosition = DragGridView.endDragPosition = 1;
		DragGridView.isDrag = false;
		View item = adapter.getView(1, null, grid);
		item.findViewById(R.id.gragItemViewDelete).performClick();
		// Deleting 学校新闻 at index 1 leaves four apps: 黄页, 通知公告, 学校概况, 显示应用. canClick is true again
		// afterwards.
		List<App> layout = saved("sortlist");
		assertEquals(4, layout.size());
		assertEquals("通知公告", layout.get(1).getName());
		assertEquals("显示应用", layout.get(3).getName());
		assertTrue(DragAdapter.canClick);
	}

	@Test
	public void aPressOutsideTheDeleteButtonLeavesDeleteMode() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		DragGridView grid = (DragGridView) main.findViewById(R.id.appgrid);
		// Holding cell 1 through a second of main-looper time before releasing makes a long press,
		// which clears canClick as delete mode begins.
		press(grid, 1, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		press(grid, 1, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(DragAdapter.canClick);
		// The press on cell 3 only ends delete mode: the test expects the next started activity to
		// come from cell 2, 学校新闻, with action xyxw.
		press(grid, 3, MotionEvent.ACTION_DOWN);
		press(grid, 3, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		press(grid, 2, MotionEvent.ACTION_DOWN);
		press(grid, 2, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("xyxw", shadowOf(main).getNextStartedActivity().getAction());
	}

	/** A touch at the centre of the grid's cell, sent to the window as a finger's would be. */
	private static void press(DragGridView grid, int position, int action) {
		// The child index equals the adapter position only while the grid shows its first item at
		// the top, as it does after setup.
		View cell = grid.getChildAt(position);
		int[] at = new int[2];
		cell.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		// Sending the event to the root view, in window coordinates, lets every view on the way
		// handle it as it would a real finger.
		grid.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + cell.getWidth() / 2, at[1] + cell.getHeight() / 2, 0));
	}

	@Test
	public void slidesShowAndPersist() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		LinearLayout slides = (LinearLayout) main.findViewById(R.id.slide_layout);
		waitFor(() -> slides.getChildCount() == 3);
		// The three slides are also written to the NEWS_SLIDE table, which the next start reads.
		Cursor c = new MySQLiteOpenHelper(app).getReadableDatabase().rawQuery("SELECT title FROM NEWS_SLIDE", null);
		assertEquals(3, c.getCount());
		c.close();
		slides.getChildAt(0).performClick();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(HttpWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals("http://localhost:18089/news?id=n3", web.getStringExtra("url"));
		// the next start shows the stored slides before the server answers
		server.route("apps/news/slide", r -> {
			throw new Exception("down");
		});
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(3, ((LinearLayout) again.findViewById(R.id.slide_layout)).getChildCount());
	}

	@Test
	public void theUnreadFlagShowsAndOpensTheMessages() {
		login("t001", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> main.findViewById(R.id.unread_msg_number).getVisibility() == View.VISIBLE);
		main.findViewById(R.id.msgcount).performClick();
		assertEquals("com.dk.mp.main.message.MessageActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNewsListOpensAnItem() {
		NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class).setup().get();
		ListView list = (ListView) news.findViewById(R.id.listview);
		// The news list loads asynchronously; position 3 is its fourth and last item.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
		list.performItemClick(null, 3, 3);
		Intent web = shadowOf(news).getNextStartedActivity();
		assertEquals("寒假放假安排通知", web.getStringExtra("title"));
		assertEquals("http://localhost:18089/news?id=n4", web.getStringExtra("url"));
	}

	@Test
	public void aNewerVersionShowsTheUpdateDialogAndNoneShowsNothing() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		// With no version table present, a plain start shows no alert.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		File table = new File(app.getFilesDir(), "bmob/T_VERSION.json");
		table.getParentFile().mkdirs();
		// Three of the four rows carry this package name. The highest ROW_CODE among them, 3, is
		// listed before 2, so the dialog is expected to choose by code rather than by file order
		// and to ignore the other package's 9.
		Files.write(table.toPath(), ("[{\"ROW_CODE\":1,\"PACKAGENAME\":\"com.dk.mp.zjhy\",\"ROW_NAME\":\"1.0\",\"ROW_INFO\":\"旧\"},"
				+ "{\"ROW_CODE\":3,\"PACKAGENAME\":\"com.dk.mp.zjhy\",\"ROW_NAME\":\"3.0\",\"ROW_INFO\":\"新功能\"},"
				+ "{\"ROW_CODE\":9,\"PACKAGENAME\":\"other\",\"ROW_NAME\":\"9.0\",\"ROW_INFO\":\"别的应用\"},"
				+ "{\"ROW_CODE\":2,\"PACKAGENAME\":\"com.dk.mp.zjhy\",\"ROW_NAME\":\"2.0\",\"ROW_INFO\":\"中间\"}]").getBytes("UTF-8"));
		Robolectric.buildActivity(MainActivity.class).setup();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("发现新版本(3.0)", dialog.getTitle().toString());
		assertEquals("新功能", dialog.getMessage().toString());
	}
}
