/*
 * Binds message entities to list rows and routes a tap to the matching detail screen. getView
 * reuses row views through the MyView holder, colors the text after the first full-width colon in
 * the title and content, and colors the module badge by module and read state. Tapping a row
 * reports it read to xpush/read and marks it read locally. It then starts either the leave-detail
 * activity or the troubleshooting activity, built from the message's param string.
 */
package com.dk.mp.main.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dk.mp.apps.askforleave.ui.LeaveDetailActivity;
import com.dk.mp.apps.troublshooting.entity.Malfunction;
import com.dk.mp.apps.troublshooting.ui.MyTroublshootingProcessActivity;
import com.dk.mp.core.util.http.HttpClientUtil;
import com.dk.mp.framework.R;
import com.dk.mp.main.message.entity.Message;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageAdapter extends BaseAdapter {

    private LayoutInflater lif;
    private List<Message> list = new ArrayList<Message>();
    private Context context;
    private Gson gson = new Gson();

    public MessageAdapter(Context context, List<Message> list) {
        super();
        this.context = context;
        // The list is kept by reference, so changes made here, such as the read flag, reach the
        // caller's list, and the caller's changes show after notifyDataSetChanged.
        this.list = list;
    }

    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyView mv = null;
        if (convertView == null) {
            mv = new MyView();
            lif = LayoutInflater.from(context);
            convertView = lif.inflate(R.layout.app_bulletin_item, null);
            mv.time = (TextView) convertView.findViewById(R.id.time);
            mv.title = (TextView) convertView.findViewById(R.id.title);
            mv.content = (TextView) convertView.findViewById(R.id.content);
            mv.type = (TextView) convertView.findViewById(R.id.type);
            mv.getInfo = (LinearLayout) convertView.findViewById(R.id.getInfo);
            convertView.setTag(mv);
        } else {
            mv = (MyView) convertView.getTag();
        }
        final Message message = list.get(position);
        mv.time.setText(message.getTime());
        SpannableString sp1 = new SpannableString(message.getTitle());
        // The span runs from just after the first "：" to the end of the text. With no colon,
        // indexOf gives -1, so the span starts at 0 and covers the whole text; for example, "A：BC"
        // gets the span from 2 to 4.
        sp1.setSpan(new ForegroundColorSpan(Color.rgb(33, 33, 33)), message.getTitle().indexOf("：") + 1, message.getTitle().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mv.title.setText(sp1);
        SpannableString sp = new SpannableString(message.getContent());
        sp.setSpan(new ForegroundColorSpan(Color.rgb(33, 33, 33)), message.getContent().indexOf("：") + 1, message.getContent().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mv.content.setText(sp);
        mv.type.setText(message.getMoudel());
        // Unread is the string "0". Unread leave messages, whose module contains 请假, get one
        // color, other unread messages get another, and read messages get grey.
        if (message.getMoudel().indexOf("请假") != -1 && message.getRead().equals("0")) {
            mv.type.setBackgroundColor(Color.rgb(242, 119, 103));
        } else if (message.getRead().equals("0")) {
            mv.type.setBackgroundColor(Color.rgb(76, 184, 238));
        } else {
            mv.type.setBackgroundColor(Color.rgb(201, 201, 201));
        }
        mv.getInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read report is sent without waiting, and its callbacks ignore both outcomes,
                // so the row is shown read whatever the server answers.
                doPostSave(message.getId());
                Intent intent;
                if (message.getMoudel().indexOf("请假") == -1) {
                    // param is a comma-separated list of key=value pairs; for example,
                    // "id=7,zt=open" gives the map {id=7, zt=open}. A pair without "=" and a value
                    // throws here, and map.get returns null for absent keys.
                    String[] param = message.getParam().split(",");
                    Map<String, String> map = new HashMap<>();
                    for (String p : param) {
                        map.put(p.split("=")[0], p.split("=")[1]);
                    }
                    Malfunction m = new Malfunction();
                    m.setName(map.get("nameUser"));
                    // Both name and title are filled from nameUser.
                    m.setTitle(map.get("nameUser"));
                    m.setStatusname(map.get("zt"));
                    m.setAddress(map.get("dd"));
                    m.setDevice(map.get("sb"));
                    m.setDes(map.get("wtms"));
                    m.setId(map.get("id"));
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("malfunction", m);
                    mBundle.putString("type", "wait");
                    intent = new Intent(context, MyTroublshootingProcessActivity.class);
                    intent.putExtras(mBundle);
                    intent.putExtra("item", gson.toJson(list.get(position)));
                } else {
                    intent = new Intent(context, LeaveDetailActivity.class);
                    String[] param = message.getParam().split(",");
                    // The first three pairs become string extras under their own keys. A leave
                    // message therefore needs at least three pairs, and any further pairs are
                    // ignored.
                    intent.putExtra(param[0].split("=")[0], param[0].split("=")[1]);
                    intent.putExtra(param[1].split("=")[0], param[1].split("=")[1]);
                    intent.putExtra(param[2].split("=")[0], param[2].split("=")[1]);
                }
                // Setting the read flag and notifying redraws the badge grey at once. Because the
                // list is shared with its owner, the owner sees the flag too.
                list.get(position).setRead("1");
                notifyDataSetChanged();
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    private void doPostSave(String MsgId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("msgId", MsgId);
        HttpClientUtil.post("xpush/read", map, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * This holder is stored in each row's tag, so findViewById runs only when a row is first
     * inflated.
     */
    private class MyView {
        private TextView time;
        private TextView title;
        private TextView content;
        private TextView type;
        private LinearLayout getInfo;

    }
}
