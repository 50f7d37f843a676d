package com.dk.mp.apps.statics.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.mp_leaveschstas.R;

/**
 * The title popup of LeaveStaticActivity: lists the statistics views. A pick sets the title to the
 * view's name (the names LeaveSearchActivity compares with) and sends the "change" broadcast with
 * the view's "index"; closing the popup turns the arrow back up.
 */
public class PopwChildren {
	static final String[] NAMES = { "办理环节统计", "按全校统计", "按院系统计", "按专业统计", "按班级统计" };
	private PopupWindow popupWindow;

	public PopwChildren(final Context context, final TextView title, final ImageView iv) {
		View view = LayoutInflater.from(context).inflate(R.layout.app_leave_status_popw, null);
		ListView list = (ListView) view.findViewById(R.id.a);
		list.setAdapter(new ArrayAdapter<String>(context, R.layout.app_leave_status_list_item, NAMES));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				title.setText(NAMES[position]);
				Intent intent = new Intent("change").setPackage(context.getPackageName());
				intent.putExtra("index", position);
				context.sendBroadcast(intent);
				popupWindow.dismiss();
			}
		});
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				iv.setImageResource(R.drawable.up);
			}
		});
	}

	public void show(View v) {
		popupWindow.showAsDropDown(v);
	}
}
