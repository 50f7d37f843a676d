/*
 * Binds a list of Kycg records to kycg_list_item rows, serving either papers or results depending
 * on the lunwen flag given at construction. The name, type, members and date fields come straight
 * from each record, while the wording of the three caption labels switches with the flag. setList
 * swaps the whole list and refreshes the view.
 */
package com.dk.mp.apps.ky.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.entity.Kycg;

import java.util.List;

public class KycgAdapter extends BaseAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private List<Kycg> list;
	private boolean lunwen;  //判断是论文还是成果，true表示论文，false表示成果
	
	public KycgAdapter(Context context,List<Kycg> list,boolean lunwen){
		this.context = context;
		this.list=list;
		this.lunwen = lunwen;
		inflater = LayoutInflater.from(context);
	}
	
	public List<Kycg> getList() {
		return list;
	}

	public void setList(List<Kycg> list) {
		this.list = list;
		notifyDataSetChanged();
	}	
	
	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return list.size();
	}

	@Override
	public Kycg getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just row positions, so they change whenever the list is replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A new row gets a holder stored as its tag and a recycled row reuses it, but the view
		// lookups below run on every call for both kinds of row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.kycg_list_item,parent, false);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.mc = (TextView) convertView.findViewById(R.id.mc);  //名称
		holder.lx = (TextView) convertView.findViewById(R.id.lx);  //类型
		holder.cy = (TextView) convertView.findViewById(R.id.cy);  //成员
		holder.rq = (TextView) convertView.findViewById(R.id.rq);  //日期
		holder.mctext = (TextView) convertView.findViewById(R.id.mctext);
		holder.lxtext = (TextView) convertView.findViewById(R.id.lxtext);
		holder.cytext = (TextView) convertView.findViewById(R.id.cytext);
		
		holder.mc.setText(list.get(position).getMc());
		holder.lx.setText(list.get(position).getLx());
		holder.cy.setText(list.get(position).getCy());
		holder.rq.setText(list.get(position).getRq());
		// Example: with lunwen true the captions read 论文名称：, 论文类型： and 论文成员：; with false, 成果 takes
		// the place of 论文.
		holder.mctext.setText(lunwen ? "论文名称：": "成果名称：");
		holder.lxtext.setText(lunwen ? "论文类型：":"成果类型：");
		holder.cytext.setText(lunwen ? "论文成员：" : "成果成员：");
		
		return convertView;
	}

	public class ViewHolder {
		private TextView mc; 
		private TextView lx; 
		private TextView cy; 
		private TextView rq;
		
		private TextView mctext;
		private TextView lxtext;
		private TextView cytext;
		
	}
}
