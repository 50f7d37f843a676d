/*
 * Shows a full-width sheet pinned to the bottom of the screen, listing up to three of a contact's
 * phone numbers plus edit, delete and cancel actions. After construction, setData fills and
 * reveals one text row and one divider per phone. Tapping a number passes its text to
 * DeviceUtil.call and closes the dialog. Edit and delete only forward this dialog to the
 * registered OnEditDeleteListener, leaving the decision to dismiss it to the listener.
 */
package com.dk.mp.apps.txl.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.DeviceUtil;
import com.dk.mp.framework.R;

import java.util.List;

public class ContactOptionDialog extends Dialog{

	private Context context;
	private TextView vPhone1;
	private TextView vPhone2;
	private TextView vPhone3;
	private View vEdit;
	private View vDelete;
	private OnEditDeleteListener listener;
	private View vLine1;
	private View vLine2;
	private View vLine3;
	
	public ContactOptionDialog(Context context, int theme) {
		super(context, theme);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_contact_option, null, false);
		getWindow().setGravity(Gravity.BOTTOM);
		// Clearing the decor padding, together with the display-width layout below, lets the sheet
		// span the whole screen width.
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Unlike the add-contact form, a tap outside closes this sheet.
		setCanceledOnTouchOutside(true);
		initView(view);
		setListener(view);
	}
	
	private void initView(View view){
		vPhone1 = (TextView) view.findViewById(R.id.tv_phone1);
		vPhone2 = (TextView) view.findViewById(R.id.tv_phone2);
		vPhone3 = (TextView) view.findViewById(R.id.tv_phone3);
		vEdit = view.findViewById(R.id.tv_edit);
		vDelete = view.findViewById(R.id.tv_delete);
		vLine1 = view.findViewById(R.id.line1);
		vLine2 = view.findViewById(R.id.line2);
		vLine3 = view.findViewById(R.id.line3);
	}
	
	private void setListener(View view){
		view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		vPhone1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceUtil.call(context, vPhone1.getText().toString());
				dismiss();
			}
		});
		vPhone2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceUtil.call(context, vPhone2.getText().toString());
				dismiss();
			}
		});
		vPhone3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeviceUtil.call(context, vPhone3.getText().toString());
				dismiss();
			}
		});
		vEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// The dialog stays open here; the callback receives it so that it can dismiss
					// it itself.
					listener.onEdit(ContactOptionDialog.this);
				}
			}
		});
		vDelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onDelete(ContactOptionDialog.this);
				}
			}
		});
	}
	
	public void setData(Person person){
		List<String> phones = person.getList();
		// Only indices 0 to 2 fill a row, so phones beyond the third are ignored. Rows without a
		// matching phone are left untouched.
		for (int i = 0; i < phones.size(); i++) {
			if (i == 0) {
				vPhone1.setText(phones.get(i));
				vPhone1.setVisibility(View.VISIBLE);
				vLine1.setVisibility(View.VISIBLE);
			}
			
			if (i == 1) {
				vPhone2.setText(phones.get(i));
				vPhone2.setVisibility(View.VISIBLE);
				vLine2.setVisibility(View.VISIBLE);
			}
			
			if (i == 2) {
				vPhone3.setText(phones.get(i));
				vPhone3.setVisibility(View.VISIBLE);
				vLine3.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setOnEditDeleteListener(OnEditDeleteListener l){
		this.listener = l;
	}
	
	/**
	 * Both methods receive the dialog that fired them.
	 */
	public interface OnEditDeleteListener{
		void onEdit(Dialog dialog);
		void onDelete(Dialog dialog);
	}
}
