/*
 * Each row is inflated once from sign_search_item and reused afterwards. getView fills five text
 * views from the record at that position plus the one shared username.
 */
package com.dk.mp.apps.sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dk.mp.apps.sign.R;
import com.dk.mp.apps.sign.entity.SearchEntity;

import java.util.List;

/**
 * Binds the personal sign-in history to sign_search_item, each row under the user's name. The list
 * is kept by reference.
 */
public class SignSearchAdapter extends BaseAdapter {

    private Context context;

    private List<SearchEntity> list;

    /**
     * Shown as the title of every row. Until setUsername is called it is null, and TextView shows
     * null as empty text.
     */
    private String username;

    public SignSearchAdapter(Context context, List<SearchEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Does not refresh rows already on screen; they show the new name only when getView runs for
     * them again.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SearchEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_search_item, parent, false);
        }
        // Any status other than "1", null included, shows 旷课; calling equals on the literal keeps
        // a null status from throwing.
        SearchEntity e = list.get(position);
        ((TextView) convertView.findViewById(R.id.signtitle)).setText(username);
        ((TextView) convertView.findViewById(R.id.signday)).setText(e.getDay());
        ((TextView) convertView.findViewById(R.id.signtime)).setText(e.getTime());
        ((TextView) convertView.findViewById(R.id.signlesson)).setText(e.getKcmc());
        ((TextView) convertView.findViewById(R.id.signstates)).setText("1".equals(e.getStatus()) ? "已签到" : "旷课");
        return convertView;
    }
}
