/*
 * Binds LessonesEntity rows to the sign_lesson_item layout, filling four text views from getKcmc,
 * getShijian, getClassRoom and getTeacherName and styling a single action button from the row's
 * status. As in HolidayAdapter, status "0" gives the button the active colour, and a click starts
 * SignDetailsActivity with type "lesson" and the Gson JSON of the row as "info". Status "1" and
 * every other value grey the button, and a click only shows a MsgDialog.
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
import com.dk.mp.apps.sign.entity.LessonesEntity;
import com.dk.mp.apps.sign.ui.SignDetailsActivity;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.google.gson.Gson;

import java.util.List;

public class LessonesAdapter extends BaseAdapter {

    /**
     * Needed for inflating rows, starting SignDetailsActivity and showing MsgDialog from the click
     * handler.
     */
    private Context context;

    /**
     * The caller's own list, not a copy; every read goes through it, so it must not be null.
     */
    private List<LessonesEntity> list;

    public LessonesAdapter(Context context, List<LessonesEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public LessonesEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a fresh row; a recycled row takes
        // its holder from the tag, which is why all views are rebound below on every call.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_lesson_item, parent, false);
            holder.lessonname = (TextView) convertView.findViewById(R.id.lessonname);
            holder.time = (TextView) convertView.findViewById(R.id.time);
            holder.classroom = (TextView) convertView.findViewById(R.id.classroom);
            holder.tearcher = (TextView) convertView.findViewById(R.id.tearcher);
            holder.dobegin = (Button) convertView.findViewById(R.id.dobegin);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lessonname.setText(list.get(position).getKcmc());
        holder.time.setText(list.get(position).getShijian());
        holder.classroom.setText(list.get(position).getClassRoom());
        holder.tearcher.setText(list.get(position).getTeacherName());
        // Status must be non-null or equals throws; anything other than "0" or "1" keeps the start
        // label but greys it, matching the not-started message shown on click.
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
        // Re-set each time so a recycled button never acts on an old position; the status is read
        // again when clicked, not taken from what was drawn.
        holder.dobegin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).getStatus().equals("0")) {
                    Gson gson = new Gson();
                    Intent intent = new Intent(context, SignDetailsActivity.class);
                    // Both adapters send the same "info" key to SignDetailsActivity, so this
                    // "lesson" value is what separates a lesson launch from a holiday one.
                    intent.putExtra("type", "lesson");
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

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView lessonname;
        TextView time;
        TextView classroom;
        TextView tearcher;
        Button dobegin;
    }
}
