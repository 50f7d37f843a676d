/*
 * Shows a titleless dialog holding a single-choice list of strings; the caller's item-click
 * listener receives the tapped position.
 */
package com.dk.mp.core.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * 单选列表对话框: a list of choices; a tap hands the chosen position to the listener.
 */
public class ListRadioDialog extends Dialog {

	public ListRadioDialog(Context context) {
		super(context);
		// Window features must be requested before content is set, so this runs in the constructor
		// ahead of show.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	/**
	 * Each call builds a new list and replaces the content; a tap does not close the dialog, so
	 * the listener must dismiss it.
	 */
	public void show(String[] items, AdapterView.OnItemClickListener listener) {
		ListView list = new ListView(getContext());
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, items));
		list.setOnItemClickListener(listener);
		setContentView(list);
		show();
	}
}
