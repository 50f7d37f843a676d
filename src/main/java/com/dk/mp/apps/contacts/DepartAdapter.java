/*
 * Adapts a department list to app_yellowpage_item rows that show each department's name. setList
 * swaps the list without notifying, so the caller has to call notifyDataSetChanged.
 */
package com.dk.mp.apps.contacts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * One row per department, showing its name.
 */
public class DepartAdapter extends BaseAdapter {
	private Context context;
	private List<DepartMent> list;

	public DepartAdapter(Context context, List<DepartMent> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list reference only; the view is not refreshed here.
	 */
	public void setList(List<DepartMent> list) {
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
		// Positions double as ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is given. A recycled row just gets its name text
		// reset.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_yellowpage_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getNameDepart());
		return convertView;
	}
}
