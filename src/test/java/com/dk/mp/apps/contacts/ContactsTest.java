/*
 * Robolectric tests of the contacts screens against BackendTest's server. They cover the
 * department list, with its offline cache and server refresh, a department's people, search by
 * name or phone, dialling, and adding, editing and deleting a person. The server's stored people
 * can be read back through people(), so tests check server-side changes as well as what the screen
 * shows.
 */
package com.dk.mp.apps.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dk.mp.apps.contacts.db.ContactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.framework.R;
import com.dk.mp.test.BackendTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContactsTest extends BackendTest {

	/**
	 * Builds a fresh row through the adapter with no recycled view and reads one of its TextViews.
	 */
	private static String text(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static ListView radioList() {
		// The list inside the latest dialog's content view, used for both the phone-number choice
		// and the department choice.
		return (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
	}

	private static Intent nextStarted() {
		// Read from the application shadow, so it catches starts made from any activity or dialog
		// context.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static JsonArray people() {
		// The server's stored people array. Additions, edits and deletions done through the
		// screens show up here.
		return server.part("contacts").getAsJsonArray("people");
	}

	/** Cached list first, then the server's, which is cached; a department opens its people. */
	@Test
	public void departListCachedThenServerThenPeople() {
		Context ctx = RuntimeEnvironment.getApplication();
		DepartMent old = new DepartMent();
		old.setIdDepart("9");
		old.setNameDepart("旧部门");
		// A single cached department, "旧部门" with id 9, which only the offline screen should show.
		new ContactsDBHelper(ctx).insertDepartList(Collections.singletonList(old));
		// Offline the cached list is shown and stays; online the server's replaces it.
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = cm.getActiveNetworkInfo();
		// A null active network makes the screen treat the device as offline and use the cache.
		shadowOf(cm).setActiveNetworkInfo(null);
		ListView cachedList = Robolectric.buildActivity(ContactsDepartActivity.class).setup().get().findViewById(R.id.listView);
		waitFor(() -> cachedList.getAdapter() != null);
		assertEquals("旧部门", text(cachedList, 0, R.id.name));
		// Restores the original network info so the next screen loads from the server.
		shadowOf(cm).setActiveNetworkInfo(net);
		ListView list = Robolectric.buildActivity(ContactsDepartActivity.class).setup().get().findViewById(R.id.listView);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		assertEquals("教务处", text(list, 1, R.id.name));
		List<DepartMent> cached = new ContactsDBHelper(ctx).getDepartMentList();
		// Three entries means the server's list replaced the cached one rather than being added to
		// it, which would give four.
		assertEquals(3, cached.size());
		assertEquals("学生处", cached.get(2).getNameDepart());

		// Position 1 is the second department, which the started intent gives as id "2".
		list.performItemClick(null, 1, 1);
		Intent intent = nextStarted();
		assertEquals("2", intent.getStringExtra("id"));
		assertEquals("depart", intent.getStringExtra("type"));
		ContactsPeopleListActivity p = Robolectric.buildActivity(ContactsPeopleListActivity.class, intent).setup().get();
		ListView people = p.findViewById(R.id.listView);
		waitFor(() -> people.getAdapter() != null);
		assertEquals(2, people.getAdapter().getCount());
		assertEquals("王芳", text(people, 1, R.id.name));
		// The people screen's title shows the department's name.
		assertEquals("教务处", ((TextView) p.findViewById(R.id.title)).getText().toString());
	}

	/** Empty cache and no network: the progress dialog shown for the load closes again. */
	@Test
	public void offlineEmptyCacheHidesProgress() {
		Context ctx = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(ContactsDepartActivity.class).setup();
		// Waits until a progress dialog has been the latest one shown, then checks it has already
		// been closed.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	private static void search(ContactsSearchActivity a, String key) {
		EditText edit = a.findViewById(R.id.search_Keywords);
		edit.setText(key);
		// Sends an Enter key-down to the keyword box to start a search.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	/** By name and by phone; choosing a number dials it; empty key prompts; no match shows no-data. */
	@Test
	public void search() {
		ContactsSearchActivity a = Robolectric.buildActivity(ContactsSearchActivity.class).setup().get();
		ListView list = a.findViewById(R.id.listView);
		View nodata = a.findViewById(R.id.search_nodata);
		search(a, "张明");
		waitFor(() -> list.getAdapter() != null);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("校长办公室", text(list, 0, R.id.department));

		search(a, "13900000003");
		waitFor(() -> text(list, 0, R.id.name).equals("王芳"));
		list.performItemClick(null, 0, 0);
		// In the number choice, position 1 is this person's second number, 13900000003, and
		// choosing it dials that number.
		radioList().performItemClick(null, 1, 1);
		assertEquals("tel:13900000003", nextStarted().getDataString());

		search(a, "");
		// An empty key shows a toast prompt.
		assertEquals("请输入姓名或电话号码", ShadowToast.getTextOfLatestToast());

		search(a, "无此人");
		waitFor(() -> nodata.getVisibility() == View.VISIBLE);
		// With no match, the no-data view replaces the list.
		assertEquals(View.GONE, list.getVisibility());
		EditText edit = a.findViewById(R.id.search_Keywords);
		edit.setText("张明");
		// The search IME action also starts a search, and a match brings the list back.
		edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitFor(() -> list.getVisibility() == View.VISIBLE);
	}

	private static ContactsPeopleListActivity peopleOf(String id) {
		// "depart" with the given id opens that department's people, titled "教务处".
		Intent intent = new Intent().putExtra("id", id).putExtra("type", "depart").putExtra("name", "教务处");
		ContactsPeopleListActivity p = Robolectric.buildActivity(ContactsPeopleListActivity.class, intent).setup().get();
		waitFor(() -> ((ListView) p.findViewById(R.id.listView)).getAdapter() != null);
		return p;
	}

	/** Add: submit stays disabled until department, name and first phone are set; extra phones join with commas. */
	@Test
	public void addPerson() {
		Robolectric.buildActivity(ContactsDepartActivity.class).setup();
		// Loads the departments into the cache first, since the add dialog's department choice
		// needs them.
		waitFor(() -> new ContactsDBHelper(RuntimeEnvironment.getApplication()).getDepartMentList().size() == 3);
		ContactsPeopleListActivity p = peopleOf("2");
		ListView list = p.findViewById(R.id.listView);
		p.findViewById(R.id.right_txt).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		View submit = d.findViewById(R.id.submit);
		((EditText) d.findViewById(R.id.et_name)).setText("周新");
		((EditText) d.findViewById(R.id.et_phone1)).setText("0571-86001009");
		// Name and phone are set, but no department has been chosen yet, so submit stays disabled.
		assertFalse(submit.isEnabled());
		d.findViewById(R.id.layout_depart_ment).performClick();
		// Choosing position 1 picks the department with id "2", which matches the depid checked
		// below.
		radioList().performItemClick(null, 1, 1);
		assertTrue(submit.isEnabled());
		((EditText) d.findViewById(R.id.et_phone1)).setText("");
		assertFalse(submit.isEnabled());
		((EditText) d.findViewById(R.id.et_phone1)).setText("0571-86001009");
		// Opens a second phone field.
		d.findViewById(R.id.tv_continue_add_phone).performClick();
		((EditText) d.findViewById(R.id.et_phone2)).setText("13700000009");
		submit.performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		// The new third row shows both numbers separated by a space, while the server stores them
		// as a JSON array.
		assertEquals("0571-86001009 13700000009", text(list, 2, R.id.tel));
		// Index 4 is the server's fifth person, the one just added.
		JsonObject added = people().get(4).getAsJsonObject();
		assertEquals("2", added.get("depid").getAsString());
		assertEquals("[\"0571-86001009\",\"13700000009\"]", added.get("list").toString());
		assertFalse(d.isShowing());
	}

	/** A person's options: a number dials it, edit saves the changed form, delete removes the person. */
	@Test
	public void dialEditDelete() {
		ContactsPeopleListActivity p = peopleOf("2");
		ListView list = p.findViewById(R.id.listView);
		list.performItemClick(null, 1, 1);
		// tv_phone2 in the options dialog dials the person's second number.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone2).performClick();
		assertEquals("tel:13900000003", nextStarted().getDataString());

		list.performItemClick(null, 1, 1);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		EditText name = d.findViewById(R.id.et_name);
		// The edit form opens filled with the person's current name.
		assertEquals("王芳", name.getText().toString());
		name.setText("王芳芳");
		d.findViewById(R.id.submit).performClick();
		waitFor(() -> text(list, 1, R.id.name).equals("王芳芳"));
		// The edit reaches the server too, at this person's index in the people array.
		assertEquals("王芳芳", people().get(2).getAsJsonObject().get("name").getAsString());

		list.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		// Deleting row 0 leaves one row on screen and three people on the server.
		assertEquals(3, people().size());
	}
}
