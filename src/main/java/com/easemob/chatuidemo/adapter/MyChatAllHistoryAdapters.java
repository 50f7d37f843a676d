/*
 * Binds each group not yet joined to a row with a "加入" button. A tap joins the group on a new
 * thread and then reports back through the handler given by the caller: message 0 on success, or a
 * posted toast on failure.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.utils.MyGroup;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.R;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

/**
 * The public groups not yet joined: a tap on "加入" joins the group, then sends message 0 to the handler.
 */
public class MyChatAllHistoryAdapters extends ArrayAdapter<MyGroup> {
	/**
	 * Receives message 0 after a join succeeds. It also runs the failure toast, so the toast is
	 * shown on the handler's thread.
	 */
	private final Handler handler;

	public MyChatAllHistoryAdapters(Context context, int textViewResourceId, List<MyGroup> objects, Handler handler) {
		super(context, textViewResourceId, objects);
		this.handler = handler;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_add_group, parent, false);
		}
		final MyGroup group = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(group.getName());
		((TextView) convertView.findViewById(R.id.info)).setText(group.getInfo());
		// The listener is set on every bind, so a recycled row joins the group now shown in it.
		convertView.findViewById(R.id.jiaru).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The join runs on its own thread, off the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							EMChatManager.getInstance().joinGroup(group.getId());
							handler.sendEmptyMessage(0);
						} catch (EaseMobException e) {
							// Toast is posted through the handler rather than shown from the
							// worker thread.
							handler.post(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getContext(), "加入失败", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
				}).start();
			}
		});
		return convertView;
	}
}
