/*
 * Shows SchoolData entries in the same row layout as the leave list but fills only two columns.
 * The name goes in the first column and the total in the fourth, while the second and third get
 * empty red text. The list from the constructor or setList is read directly on each getCount and
 * getView call.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.SchoolData;
import com.example.mp_leaveschstas.R;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {

	private LayoutInflater lif;
	private Context context;
	private List<SchoolData> list;

	public List<SchoolData> getList() {
		return list;
	}

	public void setList(List<SchoolData> list) {
		this.list = list;
	}

	public SchoolAdapter(Context context, List<SchoolData> list) {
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
		return 0;
	}

	/**
	 * Rows are recycled through the holder kept in the view tag. The text views are still looked
	 * up anew on each call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_leave_status_item, null);
		} else {
			mv = (MyView) convertView.getTag();
		}
		SchoolData depart = list.get(position);
		mv.item1 = (TextView) convertView.findViewById(R.id.item1);
		mv.item2 = (TextView) convertView.findViewById(R.id.item2);
		mv.item3 = (TextView) convertView.findViewById(R.id.item3);
		mv.item4 = (TextView) convertView.findViewById(R.id.item4);
		mv.item1.setText(Html.fromHtml("<font color='#313131'>" + depart.getName() + "</font>"));
		// Columns two and three are always written, with empty text. This means a recycled row
		// never keeps values left over from an earlier entry.
		mv.item2.setText(Html.fromHtml("<font color='red'>" + "" + "</font>"));
		mv.item4.setText(Html.fromHtml("<font color='red'>" + depart.getTotal() + "</font>"));
		mv.item3.setText(Html.fromHtml("<font color='red'>" + "" + "</font>"));
		// The tag has to be set here because the else branch reads it back when the row is reused.
		convertView.setTag(mv);
		return convertView;
	}
	private static class MyView {
		private TextView item1;
		private TextView item2;
		private TextView item3;
		private TextView item4;
	}
}
