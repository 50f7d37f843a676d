/*
 * Feeds a ListView one row per DepartMent, showing only its name; row views are inflated once and
 * then reused through convertView.
 */
package com.dk.mp.apps.ratio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.ratio.entity.DepartMent;
import com.dk.mp.apps.sign.R;

import java.util.List;

/**
 * Binds departments to ratio_main_item. The list is kept by reference.
 */
public class DepartAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference, so a caller that changes this list must call notifyDataSetChanged for the
	 * view to follow.
	 */
	private List<DepartMent> list;

	public DepartAdapter(Context context, List<DepartMent> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public DepartMent getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids change whenever the list does.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is offered; the name is set on every bind.
			convertView = LayoutInflater.from(context).inflate(R.layout.ratio_main_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.name)).setText(list.get(position).getName());
		return convertView;
	}
}
