/*
 * Binds a list of HolidayEntity rows to the sign_holiday_item layout, showing each row's name and
 * time plus one button whose label, colour and click action follow the row's status string. Status
 * "0" gives the button the active colour, and a click opens SignDetailsActivity with type
 * "holiday" and the row serialized to JSON by Gson as the "info" extra. Status "1" and every other
 * value grey the button, and a click only shows a MsgDialog message.
 */
package com.dk.mp.apps.sign.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.entity.HolidayEntity;
import com.dk.mp.apps.sign.ui.SignDetailsActivity;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.google.gson.Gson;

import java.util.List;

public class HolidayAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference, not copied; getCount, getItem, getView and the click handler all read it,
     * so it must not be null.
     */
    private List<HolidayEntity> list;

    public HolidayAdapter(Context context, List<HolidayEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public HolidayEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are looked up and cached in a ViewHolder only when a row is first inflated;
        // a recycled convertView reuses the holder stored in its tag, so every text, colour and
        // listener below must be set again on each call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_holiday_item, parent, false);
            holder.holidayname = (TextView) convertView.findViewById(R.id.holidayname);
            holder.holidaytime = (TextView) convertView.findViewById(R.id.holidaytime);
            holder.dobegin = (Button) convertView.findViewById(R.id.doHolidaybegin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.holidayname.setText(list.get(position).getName());
        holder.holidaytime.setText(list.get(position).getTime());
        // A null status throws NullPointerException here, so every row needs one; values other
        // than "0" and "1" fall to the last branch, which keeps the start label but shows it in
        // grey.
        if (list.get(position).getStatus().equals("0")) {//开始签到
            holder.dobegin.setTextColor(Color.rgb(33, 150, 243));
            holder.dobegin.setText("开始签到");
        } else if (list.get(position).getStatus().equals("1")) {//签到已结束
            holder.dobegin.setTextColor(Color.rgb(156, 156, 156));
            holder.dobegin.setText("签到已结束");
        } else {//签到时间未开始
            holder.dobegin.setTextColor(Color.rgb(156, 156, 156));
            holder.dobegin.setText("开始签到");
        }
        // A new listener is set on every call because a recycled button would otherwise keep the
        // previous row's position; it reads the status again at click time instead of reusing the
        // one shown.
        holder.dobegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus().equals("0")) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(context, SignDetailsActivity.class);
                    intent.putExtra("type", "holiday");
                    intent.putExtra("info", gson.toJson(list.get(position)));
                    context.startActivity(intent);
                } else if (list.get(position).getStatus().equals("1")) {
                    MsgDialog.showOrgin(context, "签到已结束哦");
                } else {
                    MsgDialog.showOrgin(context, "签到还没有开始哦");
                }
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView holidayname;
        TextView holidaytime;
        Button dobegin;
    }
}
