/*
 * Loads the people of the department given in the "id" extra from "apps/contacts/people" and shows
 * them through PersonAdapter. Tapping a row opens an option dialog: edit opens the add/edit form,
 * and delete posts at once. The "添加" text opens the same form empty. Add, edit and delete all go
 * through save, which closes the open dialog and reloads the whole list only when the reply's code
 * is 200. The form's department picker reads the departments cached by ContactsDBHelper, not the
 * server.
 */
package com.dk.mp.apps.contacts;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dk.mp.apps.contacts.db.ContactsDBHelper;
import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.apps.contacts.http.ConstactsHttpUtil;
import com.dk.mp.apps.txl.widget.AddContactDialog;
import com.dk.mp.apps.txl.widget.ContactOptionDialog;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.activity.dialog.ListRadioDialog;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A department's people (extras "id", "type" = "depart", "name"). Tapping a person offers their
 * numbers, edit and delete; the right text adds a person. Saves go to the server, then the list
 * is loaded again.
 */
public class ContactsPeopleListActivity extends MyActivity {
	/**
	 * The dialog theme shared by the option dialog and the add/edit form.
	 */
	private static final int THEME = android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
	private ListView listView;
	/**
	 * Replaced wholesale by getList. The click listener reads it, so row positions match the
	 * latest reply.
	 */
	private List<Person> list = new ArrayList<Person>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_contactperson);
		setTitle(getIntent().getStringExtra("name"));
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Kept final so the listeners below hold the tapped person even after a reload
				// replaces list.
				final Person person = list.get(position);
				ContactOptionDialog dialog = new ContactOptionDialog(ContactsPeopleListActivity.this, THEME);
				dialog.setData(person);
				dialog.setOnEditDeleteListener(new ContactOptionDialog.OnEditDeleteListener() {
					@Override
					public void onEdit(Dialog dialog) {
						// The option dialog closes before the form opens. On delete it stays open
						// until save succeeds.
						dialog.dismiss();
						showEditDialog(person);
					}

					@Override
					public void onDelete(Dialog dialog) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("id", person.getId());
						save("apps/contacts/delete", map, dialog);
					}
				});
				dialog.show();
			}
		});
		setRightText("添加", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showEditDialog(null);
			}
		});
		getList();
	}

	/** Adds a person (null) or edits the given one. The department picker lists the cached departments. */
	private void showEditDialog(final Person person) {
		final AddContactDialog dialog = new AddContactDialog(this, THEME);
		// Only an edit prefills the form; an add starts empty.
		if (person != null) {
			dialog.setDataToView(person);
		}
		dialog.setOnSelectPartClickListener(new AddContactDialog.OnSelectPartClickListener() {
			@Override
			public void onSelectPartClick() {
				// A new helper is made for each tap, since each helper closes its database after
				// one call. An empty cache gives an empty picker.
				final List<DepartMent> departs = new ContactsDBHelper(ContactsPeopleListActivity.this).getDepartMentList();
				String[] names = new String[departs.size()];
				for (int i = 0; i < names.length; i++) {
					names[i] = departs.get(i).getNameDepart();
				}
				final ListRadioDialog l = new ListRadioDialog(ContactsPeopleListActivity.this);
				l.show(names, new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						l.cancel();
						// Positions match departs, because names was built in the same order.
						dialog.setDepartMent(departs.get(position));
					}
				});
			}
		});
		dialog.setOnSubmitListener(new AddContactDialog.OnSubmitListener() {
			@Override
			public void onSubmit(String idDepart, String name, String phones) {
				Map<String, String> map = new HashMap<String, String>();
				// Only an edit sends the id. The same null check also chooses add or edit as the
				// path.
				if (person != null) {
					map.put("id", person.getId());
				}
				map.put("depid", idDepart);
				map.put("name", name);
				map.put("phones", phones);
				save(person == null ? "apps/contacts/add" : "apps/contacts/edit", map, dialog);
			}
		});
		dialog.show();
	}

	/** Posts a change; on success the dialog closes and the list is loaded again. */
	private void save(String path, Map<String, String> map, final Dialog dialog) {
		HttpClientUtil.post(path, map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JSONObject json = HttpClientUtil.getJSONObject(responseInfo);
				// A body that isn't JSON, or that lacks code 200, leaves the dialog open and shows
				// the server error.
				if (json != null && json.optInt("code") == 200) {
					dialog.dismiss();
					getList();
				} else {
					showMessage(getString(R.string.server_error));
				}
			}

			@Override
			public void onFailure(HttpException error, String message) {
				showMessage(getString(R.string.server_failure));
			}
		});
	}

	/**
	 * Also called after each successful save, to refresh the rows.
	 */
	public void getList() {
		showProgressDialog();
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", getIntent().getStringExtra("id"));
		HttpClientUtil.post("apps/contacts/people", map, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Any reply, even an unreadable one, replaces the adapter. ConstactsHttpUtil then
				// gives an empty list, never null.
				hideProgressDialog();
				list = ConstactsHttpUtil.getPeopleList(responseInfo);
				listView.setAdapter(new PersonAdapter(ContactsPeopleListActivity.this, list));
			}

			@Override
			public void onFailure(HttpException error, String message) {
				hideProgressDialog();
				showMessage(getString(R.string.server_failure));
			}
		});
	}
}
