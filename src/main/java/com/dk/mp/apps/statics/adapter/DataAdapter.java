/*
 * Shows LeaveMessage records in a ListView, one app_leave_status_item row per entry. Each row has
 * the name in dark grey and the total, leave and noLeave counts in red. The list from the
 * constructor or setList is read directly on every getCount and getView call. After replacing it,
 * the list view has to be refreshed before the change appears.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.LeaveMessage;
import com.example.mp_leaveschstas.R;

import java.util.List;

public class DataAdapter extends BaseAdapter {

	private LayoutInflater lif;
	private Context context;
	/**
	 * Must be non-null before the list view asks for rows, because getCount calls size on it
	 * directly.
	 */
	private List<LeaveMessage> list;

	public List<LeaveMessage> getList() {
		return list;
	}

	public void setList(List<LeaveMessage> list) {
		this.list = list;
	}

	public DataAdapter(Context context, List<LeaveMessage> list) {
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
		LeaveMessage depart = list.get(position);
		mv.item1 = (TextView) convertView.findViewById(R.id.item1);
		mv.item2 = (TextView) convertView.findViewById(R.id.item2);
		mv.item3 = (TextView) convertView.findViewById(R.id.item3);
		mv.item4 = (TextView) convertView.findViewById(R.id.item4);
		// Each value goes through Html.fromHtml, so any markup inside a name is rendered rather
		// than shown as text.
		mv.item1.setText(Html.fromHtml("<font color='#313131'>" + depart.getName() + "</font>"));
		mv.item2.setText(Html.fromHtml("<font color='red'>" + depart.getTotal() + "</font>"));
		mv.item3.setText(Html.fromHtml("<font color='red'>" + depart.getLeave() + "</font>"));
		mv.item4.setText(Html.fromHtml("<font color='red'>" + depart.getNoLeave() + "</font>"));
		// The else branch above reads this tag back when the row is reused. Without it, getTag
		// would return null and the field writes would throw.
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
