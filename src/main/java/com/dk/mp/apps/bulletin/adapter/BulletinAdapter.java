/*
 * Binds bulletin entries to list rows. Each entry gets one inflated row layout, and the row's view
 * lookups are cached in a holder stored as its tag, so recycled rows skip findViewById. A row
 * shows the time, a labelled title and content, and a type badge whose colour depends on the
 * entry's type and state. Tapping the row's detail area does three things in order: it serializes
 * the entry to JSON for the detail screen, sets the entry's state in the shared list, and
 * refreshes the rows before starting that screen.
 */
package com.dk.mp.apps.bulletin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.bulletin.BulletinInfoActivity;
import com.dk.mp.apps.bulletin.entity.MessesEntity;
import com.dk.mp.framework.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BulletinAdapter extends BaseAdapter {
	/**
	 * Set by the constructor and by setList to the caller's own list object, so state changes made
	 * by the click handler are seen by whoever owns the list.
	 */
	private List<MessesEntity> list = new ArrayList<MessesEntity>();
	private LayoutInflater lif;
	private Gson gson = new Gson();
	private Context context;
	
	public BulletinAdapter(Context context, List<MessesEntity> list) {
		this.context = context;
		this.list = list;
	}
	
	public List<MessesEntity> getList() {
		return list;
	}

	public void setList(List<MessesEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv = null;
		// A null convertView means no row is being recycled, so a row is inflated and its child
		// views cached. Otherwise the holder attached earlier is reused.
		if(convertView==null){
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.app_bulletin_item, null);
			mv.time = (TextView) convertView.findViewById(R.id.time);
			mv.title = (TextView) convertView.findViewById(R.id.title);
			mv.content = (TextView) convertView.findViewById(R.id.content);
			mv.type = (TextView) convertView.findViewById(R.id.type);
			mv.getInfo = (LinearLayout) convertView.findViewById(R.id.getInfo);
			convertView.setTag(mv);
		}else{
			mv = (MyView) convertView.getTag();
		}
		final MessesEntity bulletin = list.get(position);
		mv.time.setText(bulletin.getTime());
		SpannableString sp1 = new SpannableString("标题："+bulletin.getTitle());
        // Offset 3 skips the three-character label prefix, so only the title text is coloured. For
        // a four-character title the string has length 7 and the span covers 3 to 7. The title
        // must be non-null, since its length sets the span end.
        sp1.setSpan(new ForegroundColorSpan(Color.rgb(0x21, 0x21, 0x21)), 3, 3+bulletin.getTitle().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //设置颜色
        mv.title.setText(sp1);
        SpannableString sp = new SpannableString("内容："+bulletin.getContent());
        sp.setSpan(new ForegroundColorSpan(Color.rgb(0x21, 0x21, 0x21)), 3, 3+bulletin.getContent().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //设置颜色
        mv.content.setText(sp);
		mv.type.setText(bulletin.getType());
		// State "0" gets a highlight: red for entries of the one named type, blue for any other
		// type. Everything else is grey, and the click handler sets "1", so opened entries turn
		// grey.
		if(bulletin.getType().equals("公示信息")&& bulletin.getState().equals("0")){
			mv.type.setBackgroundColor(Color.rgb(0xe9, 0x3f, 0x3c));
		}else if(bulletin.getState().equals("0")){
			mv.type.setBackgroundColor(Color.rgb(0x4c, 0xb8, 0xee));
		}else{
			mv.type.setBackgroundColor(Color.rgb(0xc9, 0xc9, 0xc9));
		}
		mv.getInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, BulletinInfoActivity.class);
				// The entry is serialized before its state is changed, so the detail screen
				// receives the state it had before the tap.
				intent.putExtra("item", gson.toJson(list.get(position)));
				list.get(position).setState("1");
				// Redraws the rows so this entry's badge turns grey before the detail screen
				// opens.
				notifyDataSetChanged();
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	 /**
	  * Holder kept as each row's tag so getView can fill a recycled row without looking up its
	  * views again.
	  */
	 private class MyView {
		 private TextView time;
		 private TextView title;
		 private TextView content;
		 private TextView type;
		 private LinearLayout getInfo;
	 }
}
