/*
 * Binds SwEntity records to sw_main_item rows that show name, status and time. getItem returns the
 * actual entry at the position. The text views are looked up only when a row is first inflated.
 * After that, the holder saved in the tag serves every later reuse of that row.
 */
package com.dk.mp.apps.sw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.app.studentwork.R;
import com.dk.mp.apps.sw.entity.SwEntity;

import java.util.ArrayList;
import java.util.List;

public class SwAdapter extends BaseAdapter {
	private LayoutInflater lif;
	/**
	 * The constructor overwrites this empty list with whatever list it is given.
	 */
	private List<SwEntity> list = new ArrayList<SwEntity>();
	private Context context;
	
	public SwAdapter(Context context, List<SwEntity> list){
		this.context = context;
		this.list = list;
	}
	
	public List<SwEntity> getList() {
		return list;
	}

	public void setList(List<SwEntity> list) {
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyView mv;
        if (convertView == null) {
            mv = new MyView();
            lif = LayoutInflater.from(context);
            convertView = lif.inflate(R.layout.sw_main_item, null);
            mv.swname = (TextView) convertView.findViewById(R.id.swname);
            mv.swstatus = (TextView) convertView.findViewById(R.id.swstatus);
            mv.swtime = (TextView) convertView.findViewById(R.id.swtime);
            // Setting the tag only at inflation is enough, because a recycled view already carries
            // the holder stored here.
            convertView.setTag(mv);
        } else {
            mv = (MyView) convertView.getTag();
        }
        SwEntity examInfo = list.get(position);
        
        // All three fields are set on every call, so a reused row shows only the current entry's
        // values.
        mv.swname.setText(examInfo.getName());
        mv.swstatus.setText(examInfo.getStatus());
        mv.swtime.setText(examInfo.getTime());
		return convertView;
	}

	private class MyView {
		private TextView swname;
		private TextView swstatus;
		private TextView swtime;
	}
}
