/*
 * Binds Kyjf fund records to kyjf_list_item rows, filling in project name, category, members,
 * status, three amounts and the date range, and wires two tap areas on each row. Tapping the title
 * area starts KyjfDetailActivity with the whole record under extra kyjfmx. Tapping the detail area
 * starts KyjfInfoActivity with only the record id under KYJFID. Each row's child views are looked
 * up once and kept in a ViewHolder set as the row's tag, so recycled rows skip the lookups.
 * setList replaces the backing list and triggers the redraw itself.
 */
package com.dk.mp.apps.ky.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dk.mp.apps.ky.R;
import com.dk.mp.apps.ky.activity.KyjfDetailActivity;
import com.dk.mp.apps.ky.activity.KyjfInfoActivity;
import com.dk.mp.apps.ky.entity.Kyjf;

import java.util.List;

public class KyjfAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<Kyjf> list;

	public KyjfAdapter(Context context, List<Kyjf> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	public List<Kyjf> getList() {
		return list;
	}

	public void setList(List<Kyjf> list) {
		this.list = list;
		// Callers need not call notifyDataSetChanged again after this.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Kyjf getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.kyjf_list_item, parent, false);
			holder.jfcx_title = (RelativeLayout) convertView.findViewById(R.id.jfcx_title); // 标题
			holder.xmmc = (TextView) convertView.findViewById(R.id.expenditure_title); // 项目名称
			holder.xmfl = (TextView) convertView.findViewById(R.id.kyjf_xmfl); // 项目分类
			holder.xmcy = (TextView) convertView.findViewById(R.id.kyjf_xmcy); // 项目成员
			holder.xmzt = (TextView) convertView.findViewById(R.id.kyjf_xmzt); // 项目状态
			holder.htje = (TextView) convertView.findViewById(R.id.kyjf_htje); // 合同总金额
			holder.dzje = (TextView) convertView.findViewById(R.id.kyjf_dzje); // 到账金额
			holder.zcje = (TextView) convertView.findViewById(R.id.kyjf_zcje); // 支出金额
			holder.kyjf_mx = (RelativeLayout) convertView.findViewById(R.id.kyjf_mx); // 明细
			holder.datefromto = (TextView) convertView.findViewById(R.id.datefromto);  //起止时间
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The record is final so the click listeners below can capture it; new listeners are set
		// on every bind, so a recycled row always opens the record it currently shows.
		final Kyjf k=list.get(position);
		holder.xmmc.setText(k.getName());
		holder.xmfl.setText(k.getType());
		holder.xmcy.setText(k.getMembers());
		holder.xmzt.setText(k.getStatus());
		holder.htje.setText(k.getHtje());
		holder.dzje.setText(k.getDzje());
		holder.zcje.setText(k.getZcje());
		holder.datefromto.setText(k.getTime());
		
		final String id = k.getId();
		holder.jfcx_title.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 // The title opens the fund detail of this row's record.
				 Intent intent = new Intent(context, KyjfDetailActivity.class);
				 // Unlike the detail link below, which sends only the id, this passes the full
				 // record object, so Kyjf must be usable as an Intent extra.
				 intent.putExtra("kyjfmx", k);
				 context.startActivity(intent);
			 }
		 });
		holder.kyjf_mx.setOnClickListener(new View.OnClickListener() {
			 @Override
			 public void onClick(View v) {
				 Intent intent = new Intent(context, KyjfInfoActivity.class);
				 // The id was read into a final local at bind time so this listener can use it.
				 intent.putExtra("KYJFID", id);
				 context.startActivity(intent);
			 }
		 });
		return convertView;
	}

	/***
	 * 保存控件用的
	 */
	public class ViewHolder {
		private RelativeLayout jfcx_title;// 标题
		private RelativeLayout kyjf_mx; // 明细

		private TextView xmmc; // 项目名称
		private TextView xmfl; // 项目分类
		private TextView xmcy; // 项目成员
		private TextView xmzt; // 项目状态
		private TextView htje; // 合同总金额
		private TextView dzje; // 到账金额
		private TextView zcje; // 支出金额
		private TextView datefromto;  //起止时间
	}
}
