/*
 * Drives the school introduction screens against the test backend: the description, history and
 * college tabs, their editors and the add-college form. The screens load from the server and, when
 * offline, fall back to a local database. offline forces this by clearing the active network, and
 * deleting that database removes the fallback. The edit tests keep the showing screen open while
 * the editor saves, so they check that an open screen picks up the change without being reopened.
 */
package com.dk.mp.apps.schiofo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schiofo.entity.Depart;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SchiofoTest extends BackendTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void offline() {
		// Clears the active network info for the rest of the test; nothing here restores it.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
	}

	private static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.listView);
	}

	private static String name(Activity a, int row) {
		// Reads the adapter item itself rather than the row view, so filtering and edits are
		// checked on the data.
		return ((Depart) list(a).getAdapter().getItem(row)).getName();
	}

	@Test
	public void introductionAndHistoryFromServerThenCachedOffline() {
		SchIntroDescActivity desc = open(SchIntroDescActivity.class);
		SchIntroHistoryActivity history = open(SchIntroHistoryActivity.class);
		waitFor(() -> text(desc, R.id.content).startsWith("示范学院创建于1958年")
				&& text(history, R.id.content).equals("1958年 建校\n1998年 升格为学院"));
		offline();
		// Opened offline, each screen shows the same text the online screens loaded, and opening
		// them toasts net_no2.
		assertEquals(text(desc, R.id.content), text(open(SchIntroDescActivity.class), R.id.content));
		assertEquals(text(history, R.id.content),
				text(open(SchIntroHistoryActivity.class), R.id.content));
		assertEquals(desc.getString(R.string.net_no2), ShadowToast.getTextOfLatestToast());
		// Without the database the history screen has nothing to fall back to and shows the net_no
		// failure text.
		desc.deleteDatabase("com.dk.mp.db");
		SchIntroHistoryActivity none = open(SchIntroHistoryActivity.class);
		assertEquals(none.getString(com.dk.mp.core.R.string.net_no), text(none, com.dk.mp.core.R.id.fail_txt));
	}

	@Test
	public void collegesFromServerSearchedLocallyAndCachedOffline() {
		SchIntroCollegeActivity a = open(SchIntroCollegeActivity.class);
		waitFor(() -> list(a).getAdapter().getCount() == 3);
		assertEquals("机电工程学院", name(a, 0));
		((TextView) a.findViewById(R.id.searchtext)).setText("信息");
		// This is checked without waiting, so the filter runs on the already loaded list as the
		// text changes.
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals("信息工程学院", name(a, 0));
		offline();
		// A screen opened offline gets all 3 colleges back from the local copy.
		assertEquals(3, list(open(SchIntroCollegeActivity.class)).getAdapter().getCount());
	}

	@Test
	public void rightTextOnlyWhenLoggedInAndPerTab() {
		SchIntroTabActivity anonymous = open(SchIntroTabActivity.class);
		// Signed out, the right-hand action is hidden; signed in, it reads edit on the first two
		// tabs and add on the third, where it opens the add form.
		assertEquals(View.GONE, anonymous.findViewById(R.id.right_txt).getVisibility());
		login("t001", "123456");
		SchIntroTabActivity a = open(SchIntroTabActivity.class);
		TextView right = (TextView) a.findViewById(R.id.right_txt);
		assertEquals("编辑", right.getText().toString());
		a.getTabHost().setCurrentTab(1);
		assertEquals("编辑", right.getText().toString());
		a.getTabHost().setCurrentTab(2);
		assertEquals("添加", right.getText().toString());
		right.performClick();
		assertEquals(AddCollegeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	private void editAndShow(Class<? extends Activity> edit, Class<? extends Activity> tab, String old) {
		// The showing screen is opened before the editor so that it is alive to receive the saved
		// text.
		Activity shown = open(tab);
		Activity e = open(edit);
		// Waits until the editor holds the current text before replacing it.
		waitFor(() -> text(e, R.id.et_content).startsWith(old));
		((TextView) e.findViewById(R.id.et_content)).setText("新的内容\n第二行");
		// The counter includes the newline: 4 plus 1 plus 3 makes 8 characters, out of 5000.
		assertEquals("8/5000", text(e, R.id.tv_content_num));
		e.findViewById(R.id.right_txt).performClick();
		waitFor(() -> e.isFinishing());
		assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
		waitFor(() -> text(shown, R.id.content).equals("新的内容\n第二行"));
	}

	@Test
	public void editIntroductionSavesAndTabShowsIt() {
		editAndShow(EditDescActivity.class, SchIntroDescActivity.class, "示范学院");
	}

	@Test
	public void editHistorySavesAndTabShowsIt() {
		editAndShow(EditHistoryActivity.class, SchIntroHistoryActivity.class, "1958年");
	}

	@Test
	public void addAndEditCollegeSaveAndListShowsThem() {
		login("t001", "123456");
		SchIntroCollegeActivity a = open(SchIntroCollegeActivity.class);
		waitFor(() -> list(a).getAdapter().getCount() == 3);
		AddCollegeActivity add = open(AddCollegeActivity.class);
		((TextView) add.findViewById(R.id.et_title)).setText("艺术学院");
		((TextView) add.findViewById(R.id.et_content)).setText("开设美术专业");
		add.findViewById(R.id.right_txt).performClick();
		waitFor(() -> add.isFinishing());
		assertEquals("新增成功", ShadowToast.getTextOfLatestToast());
		// The new college is appended as the fourth item, at index 3.
		waitFor(() -> list(a).getAdapter().getCount() == 4 && name(a, 3).equals("艺术学院"));

		// Tapping item 0 starts the form in edit mode, filled with that college.
		shadowOf(list(a)).performItemClick(0);
		AddCollegeActivity edit = Robolectric.buildActivity(AddCollegeActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		assertEquals("机电工程学院", text(edit, R.id.et_title));
		((TextView) edit.findViewById(R.id.et_title)).setText("机械学院");
		edit.findViewById(R.id.right_txt).performClick();
		waitFor(() -> edit.isFinishing());
		assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
		// An edit replaces the item in place, so the count stays 4.
		waitFor(() -> name(a, 0).equals("机械学院") && list(a).getAdapter().getCount() == 4);
	}

	@Test
	public void saveRefusedShowsTheServerMessageAndKeepsTheEditor() {
		// The save route answers with code 500 and a message; the editor toasts that message and
		// stays open.
		server.route("apps/introduRest/saveIntroduction", r -> "{\"code\":500,\"msg\":\"保存失败\"}");
		EditDescActivity e = open(EditDescActivity.class);
		// The submit action becomes visible once the editor's content has loaded.
		waitFor(() -> e.findViewById(R.id.right_txt).getVisibility() == View.VISIBLE);
		e.findViewById(R.id.right_txt).performClick();
		waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(e.isFinishing());
	}

	@Test
	public void addKeepsSubmitDisabledUntilBothFieldsHaveTextAndCountsContent() {
		AddCollegeActivity a = open(AddCollegeActivity.class);
		TextView submit = (TextView) a.findViewById(R.id.right_txt);
		// Submit stays disabled until both title and content have text, and the counter follows
		// only the content, so clearing the title leaves it at 4/5000.
		assertFalse(submit.isEnabled());
		((TextView) a.findViewById(R.id.et_title)).setText("艺术学院");
		assertFalse(submit.isEnabled());
		((TextView) a.findViewById(R.id.et_content)).setText("开设美术");
		assertTrue(submit.isEnabled());
		assertEquals("4/5000", text(a, R.id.tv_content_num));
		((TextView) a.findViewById(R.id.et_title)).setText("");
		assertFalse(submit.isEnabled());
		assertEquals("4/5000", text(a, R.id.tv_content_num));
	}

	@Test
	public void editorWithABodyThatIsNotJsonOffersNoSubmit() {
		// The index route returns an HTML body, which the editor cannot read as JSON.
		server.route("apps/introduRest/index", r -> "<html>maintenance</html>");
		EditDescActivity e = open(EditDescActivity.class);
		// That leads to the server-failure toast and the net_no failure text, and submit stays
		// hidden.
		waitFor(() -> e.getString(R.string.server_failure).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(e.getString(com.dk.mp.core.R.string.net_no), text(e, com.dk.mp.core.R.id.fail_txt));
		assertEquals(View.GONE, e.findViewById(R.id.right_txt).getVisibility());
	}
}
