/*
 * Adapts a list of ScoreInquiry terms for a ListView. Each row is inflated from
 * app_scoreinquiry_item only when no recycled view is offered, then its title is set to the term's
 * xueqi. The list is held by reference, not copied.
 */
package com.dk.mp.apps.scoreInquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.scoreInquiry.entity.ScoreInquiry;
import com.dk.mp.framework.R;

import java.util.List;

/**
 * One row per term, showing its name.
 */
public class ScoreInquiryAdapter extends BaseAdapter {
	private Context context;
	private List<ScoreInquiry> list;

	public ScoreInquiryAdapter(Context context, List<ScoreInquiry> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Replaces the list without notifying observers; call notifyDataSetChanged afterwards so the
	 * ListView re-reads the count and rows.
	 */
	public void setList(List<ScoreInquiry> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list throws here, so the adapter needs a non-null list before it is attached.
		return list.size();
	}

	@Override
	public ScoreInquiry getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow row order rather than the term.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.app_scoreinquiry_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.title)).setText(list.get(position).getXueqi());
		return convertView;
	}
}
