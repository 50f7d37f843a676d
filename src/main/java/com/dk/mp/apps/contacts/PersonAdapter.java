/*
 * Adapts a list of people to app_yellowpage_people_item rows that show name, department name and
 * all phone numbers.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * One row per person: name, department and phone numbers.
 */
public class PersonAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Held by reference. The people screen sets a new adapter on each reload rather than changing
	 * this list.
	 */
	private List<Person> list;

	public PersonAdapter(Context context, List<Person> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, with all three of their texts overwritten.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_yellowpage_people_item, parent, false);
		}
		// Phone numbers are joined by single spaces, so ["123","456"] shows "123 456". An empty
		// list shows nothing.
		Person person = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(person.getName());
		((TextView) convertView.findViewById(R.id.department)).setText(person.getDepname());
		((TextView) convertView.findViewById(R.id.tel)).setText(TextUtils.join(" ", person.getList()));
		return convertView;
	}
}
