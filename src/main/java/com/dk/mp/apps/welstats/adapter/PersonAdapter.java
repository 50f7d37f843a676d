/*
 * A BaseAdapter over a QueryPerson list the caller owns: the count and items come straight from
 * that list, the row id is the position, and each row's three text views are filled from the entry
 * at that position.
 */
package com.dk.mp.apps.welstats.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.welstats.entity.QueryPerson;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * The students found by the welcome search: name, student number and department.
 */
public class PersonAdapter extends BaseAdapter {
	/**
	 * Held by reference, not copied; the caller calls notifyDataSetChanged after changing it.
	 */
	private List<QueryPerson> list;
	private LayoutInflater inflater;

	public PersonAdapter(Context context, List<QueryPerson> list) {
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	/**
	 * Ids are positions, so they are not stable when the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its layout, and all three texts are reset each time, so no text
		// from an earlier person remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_welcomestats_person, null);
		}
		QueryPerson person = list.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(person.getName());
		((TextView) convertView.findViewById(R.id.xh)).setText(person.getNum());
		((TextView) convertView.findViewById(R.id.department)).setText(person.getDepartment());
		return convertView;
	}
}
