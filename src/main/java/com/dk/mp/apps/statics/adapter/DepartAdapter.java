/*
 * Each call resets both the title and the image's visibility, so a recycled row always reflects
 * the entry at its current position. INVISIBLE rather than GONE keeps the image's space, so names
 * stay aligned whether or not they are checked.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.ListDepart;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;

import java.util.List;

/**
 * Lists ListDepart entries by name, as StaticAdapter does for batches: the image beside a name is
 * visible only while that entry's isCheck() is true.
 */
public class DepartAdapter extends BaseAdapter {

	private Context context;
	private List<ListDepart> list;

	/**
	 * Swaps the list without notifying observers; callers refresh the ListView themselves after
	 * changing it.
	 */
	public void setList(List<ListDepart> list) {
		this.list = list;
	}

	public DepartAdapter(Context context, List<ListDepart> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_leave_status_search_item, null);
		}
		TextView title = (TextView) convertView.findViewById(R.id.tpc);
		ImageView iv = (ImageView) convertView.findViewById(R.id.tc);
		title.setText(StringUtils.checkEmpty(list.get(position).getName()));
		// Read from the entry on every call, so flipping setCheck shows once the row is redrawn.
		iv.setVisibility(list.get(position).isCheck() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
