/*
 * Feeds a ListView one row per BookRecord and reuses each row view through convertView, so every
 * field it sets is set again on each bind. It holds the caller's list by reference; setData only
 * swaps that reference and does not notify, so the caller follows it with notifyDataSetChanged.
 */
package com.dk.mp.apps.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.library.R;
import com.dk.mp.apps.library.entity.BookRecord;
import com.dk.mp.core.util.StringUtils;

import java.util.List;

/**
 * Binds BookRecord rows to app_library_record_item: name, author and, for a borrowed book, its
 * borrow and return dates.
 */
public class RecordAdapter extends BaseAdapter {
	private Context context;
	private List<BookRecord> list;

	public RecordAdapter(Context context, List<BookRecord> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * The ListView redraws only after the caller calls notifyDataSetChanged.
	 */
	public void setData(List<BookRecord> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// The list must not be null; TsgHttpUtil.getRecordList, which supplies it in this module,
		// returns an empty list rather than null.
		return list.size();
	}

	@Override
	public BookRecord getItem(int position) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.app_library_record_item, parent, false);
		}
		BookRecord r = list.get(position);
		((TextView) convertView.findViewById(R.id.title)).setText(r.getName());
		((TextView) convertView.findViewById(R.id.content)).setText(r.getAuthor());
		TextView time = (TextView) convertView.findViewById(R.id.time);
		time.setText("借阅：" + r.getBorrowTime() + "  应还：" + r.getReturnTime());
		// A search result has no borrow time, so its date line is hidden; visibility is set on
		// every bind so a recycled row from a borrowed book does not keep a visible date line.
		time.setVisibility(StringUtils.isNotEmpty(r.getBorrowTime()) ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
