/*
 * Lists QueryPerson records in a list widget, one row each from the
 * app_welcomestats_noregiste_item layout. getView inflates a row only when no recycled view is
 * passed in, and caches its three TextViews in a ViewHolder stored as the view's tag so later
 * calls reuse them. The type string chosen at construction decides which field fills the xy
 * column.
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

public class NoPersonAdapter extends BaseAdapter {
	private List<QueryPerson> list;
	private LayoutInflater inflater = null;
	private String type;

	public NoPersonAdapter(Context context, List<QueryPerson> list, String type) {
		this.list = list;
		this.type = type;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Holds a row's TextViews so that recycled rows skip the findViewById lookups.
	 */
	public static class ViewHolder {
		public TextView syd;
		public TextView xm;
		public TextView xy;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.app_welcomestats_noregiste_item, null);
			holder.xy = (TextView) convertView.findViewById(R.id.xy);
			holder.syd = (TextView) convertView.findViewById(R.id.syd);
			holder.xm = (TextView) convertView.findViewById(R.id.xm);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// When type is exactly "college" the xy column shows the specialty; any other value, null
		// included, shows the department.
		if ("college".equals(type)) {
			holder.xy.setText(list.get(position).getSpecialty());
		} else {
			holder.xy.setText(list.get(position).getDepartment());

		}
		holder.syd.setText(list.get(position).getCitydm());
		holder.xm.setText(list.get(position).getName());
		return convertView;
	}
}
