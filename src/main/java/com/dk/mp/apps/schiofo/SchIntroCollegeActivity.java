/*
 * Shows the colleges from a local store, filtered by the search box. Online, init posts to
 * apps/introduRest/departs and hands the reply to IntroHttpUtil.initDeparts before show re-reads;
 * offline, or when the request fails, show reads what is already there. show replaces departs with
 * SchoolIntroManager.queryDepartList for the current text and notifies the inner adapter, which
 * reads departs on every call. A RefreshSchIntroEvent with index 2 reloads from the server, and a
 * tap opens AddCollegeActivity with the chosen Depart only when login info is stored.
 */
package com.dk.mp.apps.schiofo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dk.mp.apps.schiofo.entity.Depart;
import com.dk.mp.apps.schiofo.event.RefreshSchIntroEvent;
import com.dk.mp.apps.schiofo.http.IntroHttpUtil;
import com.dk.mp.apps.schiofo.manager.SchoolIntroManager;
import com.dk.mp.core.activity.MyActivity;
import com.dk.mp.core.sqlite.CoreSharedPreferencesHelper;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 院系介绍: the server's college list, cached, searched locally by name. With a stored login a row
 * opens the college for editing.
 */
public class SchIntroCollegeActivity extends MyActivity {
	/**
	 * Lets the anonymous listeners and callbacks reach the activity without a qualified this.
	 */
	private final Context context = this;
	/**
	 * show assigns a new list here, so the adapter must read this field on each call rather than
	 * keep its own reference.
	 */
	private List<Depart> departs = new ArrayList<>();

	private EditText vSearch;
	private BaseAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_intro_college);

		vSearch = (EditText) findViewById(R.id.searchtext);
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new DepartAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The login info is read on every tap; without it the tap does nothing.
				if (new CoreSharedPreferencesHelper(context).getLoginMsg() != null) {
					Intent intent = new Intent(context, AddCollegeActivity.class);
					// Depart is Serializable, so the whole object can travel as the "depart"
					// extra.
					intent.putExtra("depart", departs.get(position));
					startActivity(intent);
				}
			}
		});
		vSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Each text change re-queries, so the list follows every keystroke.
				show();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Offline the cached list is shown.
		if (DeviceUtil.checkNet2(context))
			init();
		else
			show();

		// EventBus throws when an object registers twice, hence the check.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here stops events from reaching a destroyed activity.
		if (EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * POSTING runs the handler on the thread that posts the event.
	 */
	@Subscribe(threadMode = ThreadMode.POSTING)
	public void refreshContent(RefreshSchIntroEvent event) {
		// Only index 2 refreshes this screen; other indexes are ignored.
		if (event.index == 2)
			init();
	}

	private void init() {
		showProgressDialog();
		// No parameters are sent; the whole college list is requested.
		HttpClientUtil.post("apps/introduRest/departs", null, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				hideProgressDialog();
				// Handled before show so the re-read sees the reply.
				IntroHttpUtil.initDeparts(responseInfo, context);
				show();
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				hideProgressDialog();
				showMessage(getString(R.string.server_failure));
				// A failed request still shows what is already stored.
				show();
			}
		});
	}

	/** Lists the cached colleges whose name holds the search text. */
	private void show() {
		departs = SchoolIntroManager.queryDepartList(context, vSearch.getText().toString());
		adapter.notifyDataSetChanged();
	}

	private class DepartAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Counts from the departs field, which show may have replaced.
			return departs.size();
		}

		@Override
		public Object getItem(int position) {
			return departs.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflated only when no recycled view is offered; name and content are set on every
			// bind.
			if (convertView == null)
				convertView = getLayoutInflater().inflate(R.layout.app_intro_college_item, parent, false);
			((TextView) convertView.findViewById(R.id.name)).setText(departs.get(position).getName());
			((TextView) convertView.findViewById(R.id.content)).setText(departs.get(position).getContent());
			return convertView;
		}
	}
}
