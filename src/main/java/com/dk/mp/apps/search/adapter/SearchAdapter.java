/*
 * Binds a list of SignEntity records to rows of the search_sign_item layout for a ListView. The
 * adapter keeps the caller's list by reference, so callers change that same list and then call
 * notifyDataSetChanged. getView reads every field fresh on each call. Rows are recycled through a
 * MyView holder stored as the view tag, and each record's status picks between course labels and
 * holiday labels.
 */
package com.dk.mp.apps.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.search.entity.SignEntity;
import com.dk.mp.apps.sign.R;

import java.util.List;

public class SearchAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater lif;
	/**
	 * Shared with the owning activity, not copied. Replacing the activity's list object, instead
	 * of clearing and refilling it, would leave this adapter showing the old list.
	 */
	private List<SignEntity> list;

	public SearchAdapter(Context context, List<SignEntity> list) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyView mv;
		// On first use a row inflates the layout and caches its TextViews in a MyView tag. A
		// recycled convertView reuses that tag and skips the findViewById lookups.
		if (convertView == null) {
			mv = new MyView();
			lif = LayoutInflater.from(context);
			convertView = lif.inflate(R.layout.search_sign_item, null);
			// 课程名称
			mv.lessonname = (TextView) convertView
					.findViewById(R.id.lessonname);
			// 时间
			mv.lessontime = (TextView) convertView
					.findViewById(R.id.lessontime);
			// 授课班级
			mv.forclass = (TextView) convertView.findViewById(R.id.forclass);
			// 应到人数
			mv.gethere = (TextView) convertView.findViewById(R.id.gethere);
			// 签到率
			mv.signpress = (TextView) convertView.findViewById(R.id.signpress);
			// 旷课人数
			mv.nothere = (TextView) convertView.findViewById(R.id.nothere);
			// 各行标签
			mv.sign_item_name=(TextView) convertView.findViewById(R.id.sign_item_name);
			mv.sign_item_time=(TextView) convertView.findViewById(R.id.sign_item_time);
			mv.sign_item_class=(TextView) convertView.findViewById(R.id.sign_item_class);
			convertView.setTag(mv);
		} else {
			mv = (MyView) convertView.getTag();
		}

		// 课程名称
		mv.lessonname.setText(list.get(position).getKcmc());
		// 时间
		mv.lessontime.setText(list.get(position).getTime());
		// 授课班级
		mv.forclass.setText(list.get(position).getClassName());
		// 应到人数
		mv.gethere.setText(list.get(position).getYdrs() + "人");
		// 签到率
		mv.signpress.setText(list.get(position).getQiandaolv());
		// The absence count is ydrs minus sdrs. For example, ydrs 30 and sdrs 27 give 旷课：3人, and a
		// non-empty kcr is then appended after ",  如下：".
		String notherestring = "旷课："
				+ String.valueOf(list.get(position).getYdrs() - list.get(position).getSdrs())
				+ "人";
		if (list.get(position).getKcr() != null
				&& list.get(position).getKcr().length() > 0) {
			notherestring = notherestring + ",  如下：" + list.get(position).getKcr();
		}
		// 旷课人数
		mv.nothere.setText(notherestring);
		
	
		// Both branches set all three labels because recycled rows keep the previous row's text.
		// Any status other than "1" shows holiday labels and replaces lessonname with
		// getHolidayName.
		if(list.get(position).getStatus().equals("1")){
			mv.sign_item_name.setText("课程：");
			mv.sign_item_time.setText("时间：");
			mv.sign_item_class.setText("授课班级：");
		}else {
			mv.sign_item_name.setText("节假日：");
			mv.sign_item_time.setText("放假时间：");
			mv.sign_item_class.setText("班级：");
			mv.lessonname.setText(list.get(position).getHolidayName()); //假期名字
		}
		
		return convertView;
	}

	private static class MyView {
		private TextView lessonname, // 课程名称
				lessontime, // 时间
				forclass, // 授课班级
				gethere, // 应到人数

				nothere, // 旷课人数
				signpress;// 签到率
		private TextView sign_item_name,sign_item_time,sign_item_class;
	}

}
