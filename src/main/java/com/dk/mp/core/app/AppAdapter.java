/*
 * Adapter over a caller-owned list of App; since the list is read on every call, changes to it
 * show after notifyDataSetChanged.
 */
package com.dk.mp.core.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.util.ImageUtil;

import java.util.List;

/** Grid of apps to pick from: icon, name, and the check mark gragItemViewAdd shown while the app is selected. */
public class AppAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept, not copied; it must not be null, as getCount reads its size.
	 */
	private List<App> list;

	public AppAdapter(Context context, List<App> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public App getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the id, so ids follow order, not the app.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reusing convertView avoids inflating a layout per scrolled cell; every field below is
		// set again, so a recycled cell keeps no stale icon, name or check mark.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.add_grid_item, parent, false);
		App app = list.get(position);
		((ImageView) view.findViewById(R.id.item_image)).setImageResource(ImageUtil.getResource(context, app.getIcon()));
		((TextView) view.findViewById(R.id.item_text)).setText(app.getName());
		view.findViewById(R.id.gragItemViewAdd).setVisibility(app.isSelected() ? View.VISIBLE : View.GONE);
		return view;
	}
}
