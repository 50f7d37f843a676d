/*
 * getView reads each StudentEntity's name and checked flag. The flag picks both the name's text
 * colour and the row background. Both are set on every call, so a recycled row never keeps the
 * colours of the student it showed before.
 */
package com.dk.mp.apps.sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.entity.StudentEntity;

import java.util.List;

/**
 * Binds the roster to student_item, in the colours SignDetailsActivity gives checked (absent) and
 * unchecked students. The list is kept by reference.
 */
public class StudentAdapter extends BaseAdapter {

    private Context context;

    /**
     * Held by reference, so toggling an entry's checked flag changes its row only after the
     * ListView redraws it.
     */
    private List<StudentEntity> list;

    public StudentAdapter(Context context, List<StudentEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public StudentEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation happens only when no recycled view is offered; everything below runs for
        // reused rows too.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.student_item, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.studentname);
        name.setText(list.get(position).getNAME());
        // The flag is read once and used for both colour choices, keeping text and background
        // consistent for the row.
        boolean checked = list.get(position).isChecked();
        name.setTextColor(checked ? Color.rgb(33, 150, 243) : Color.rgb(33, 33, 33));
        convertView.setBackgroundColor(checked ? Color.rgb(231, 231, 231) : Color.rgb(255, 255, 255));
        return convertView;
    }
}
