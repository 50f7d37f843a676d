/*
 * Lists Listbatchs entries as selectable rows. Each row shows the entry's name and a check icon
 * that is visible only when isCheck is true. The selection state lives in the entities themselves.
 * Changing it there and refreshing the list updates the icons.
 */
package com.dk.mp.apps.statics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dk.mp.apps.statics.entity.Listbatchs;
import com.dk.mp.core.util.StringUtils;
import com.example.mp_leaveschstas.R;

import java.util.List;

public class StaticAdapter extends BaseAdapter {

	private Context context;
	private List<Listbatchs> list;
	private LayoutInflater lif;

	public List<Listbatchs> getList() {
		return list;
	}

	public void setList(List<Listbatchs> list) {
		this.list = list;
	}

	public StaticAdapter(Context context, List<Listbatchs> list) {
		this.context = context;
		this.list = list;
		// getView replaces this inflater with LayoutInflater.from whenever it inflates a new row.
		lif = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int positon) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv;
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_leave_status_search_item, null);
		} else {
			mv = (MyView) convertView.getTag();
		}
		Listbatchs listbatchs = list.get(position);

		mv.title = (TextView) convertView.findViewById(R.id.tpc);
		mv.iv = (ImageView) convertView.findViewById(R.id.tc);
		// The name passes through StringUtils.checkEmpty before it is displayed.
		mv.title.setText(StringUtils.checkEmpty(list.get(position).getName()));
		if (list.get(position).isCheck()) {
			mv.iv.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the icon's space, so names line up whether a row is checked or not.
			// Both branches set the visibility, so a recycled row never keeps a stale icon.
			mv.iv.setVisibility(View.INVISIBLE);
		}
		convertView.setTag(mv);
		return convertView;
	}
	private static class MyView {
		private TextView title;
		private ImageView iv;
	}
}
