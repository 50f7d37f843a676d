/*
 * Feeds a ListView from a MyData list the caller owns: the count and items come straight from that
 * list, the row id is the position, and each row shows the entry at its position.
 */
package com.dk.mp.apps.welstats;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.welstats.entity.MyData;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * The four-column statistics table: item1..item4 of each MyData, the header row at position 0.
 */
public class DataAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Shared with the caller; after changing it, the caller must call notifyDataSetChanged for the
	 * rows to update.
	 */
	private List<MyData> list;

	public DataAdapter(Context context, List<MyData> list) {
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
	 * Ids are positions, so they shift whenever rows are inserted or removed.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already holds the layout, so only the texts are set; all four are set
		// every time, so no text from an earlier row remains.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_welcomestats_item, null);
		}
		MyData data = list.get(position);
		((TextView) convertView.findViewById(R.id.item1)).setText(data.getItem1());
		((TextView) convertView.findViewById(R.id.item2)).setText(data.getItem2());
		((TextView) convertView.findViewById(R.id.item3)).setText(data.getItem3());
		((TextView) convertView.findViewById(R.id.item4)).setText(data.getItem4());
		return convertView;
	}
}
