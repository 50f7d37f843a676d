/*
 * Builds a modal form for creating or editing a contact with a department, a name and up to three
 * phone numbers, and reports the outcome through two callback interfaces. Construction inflates
 * the layout, caps input lengths and wires listeners. The host then supplies a department through
 * setDepartMent and, when editing, prefills the form through setDataToView. Changes to the name,
 * the first phone or the department re-run checkData, which gates the submit button. Submit joins
 * the non-empty phones with commas and hands them, with the department id and name, to
 * OnSubmitListener.
 */
package com.dk.mp.apps.txl.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dk.mp.apps.contacts.entity.DepartMent;
import com.dk.mp.apps.contacts.entity.Person;
import com.dk.mp.core.util.StringUtils;
import com.dk.mp.framework.R;

import java.util.List;

public class AddContactDialog extends Dialog{

	private Context context;
	private View view;
	private EditText vNameEdit;
	private Button vSubmit;
	private EditText vPhoneEdit1;
	private EditText vPhoneEdit2;
	private EditText vPhoneEdit3;
	private View vLayoutPhone1;
	private View vLayoutPhone2;
	private View vLayoutPhone3;
	/**
	 * True until the first add-phone click reveals the second row; after that, the next click
	 * reveals the third row instead.
	 */
	private boolean showPhone2 = true;
	/**
	 * Once set, checkData no longer makes the add-phone link visible, so the link stays hidden
	 * after all three rows are shown.
	 */
	private boolean neverShow = false; //如果电话2和电话3同时显示，则点击添加电话后隐藏添加电话
	private TextView vDepartMent;
	private View vAddPhone;
	/**
	 * Stays null until setDepartMent runs, or setDataToView gets both an id and a name; while it
	 * is null, checkData keeps submit disabled.
	 */
	private DepartMent mDepartMent;
	private OnSelectPartClickListener mOnSelectPartClickListener;
	private OnSubmitListener mOnSubmitListener;
	private TextView vTitle;
	
	public AddContactDialog(Context context, int theme) {
		super(context, theme);
		initContext(context);
	}

	public AddContactDialog(Context context) {
		super(context);
		initContext(context);
	}
	
	private void initContext(Context context){
		this.context = context;
		view = LayoutInflater.from(context).inflate(R.layout.dialog_add_contact, null);
		vTitle = (TextView) view.findViewById(R.id.tv_title);
		vDepartMent = (TextView) view.findViewById(R.id.tv_depart_ment);
		vNameEdit = (EditText) view.findViewById(R.id.et_name);
		vPhoneEdit1 = (EditText) view.findViewById(R.id.et_phone1);
		vPhoneEdit2 = (EditText) view.findViewById(R.id.et_phone2);
		vPhoneEdit3 = (EditText) view.findViewById(R.id.et_phone3);
		vLayoutPhone1 = view.findViewById(R.id.layout_phone1);
		vLayoutPhone2 = view.findViewById(R.id.layout_phone2);
		vLayoutPhone3 = view.findViewById(R.id.layout_phone3);
		vAddPhone = view.findViewById(R.id.tv_continue_add_phone);
		vSubmit = (Button) view.findViewById(R.id.submit);
		// Names are capped at 10 characters and each phone at 20.
		vNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		vPhoneEdit1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		vPhoneEdit2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		vPhoneEdit3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});


		// The dialog is 90% of the display width, capped at 1100 px; for example, a 1080 px
		// display gives 972, and a 1440 px display gives 1296, which is capped to 1100.
		int width = getWindow().getWindowManager().getDefaultDisplay().getWidth();
		width = (int) (width * 0.90);
		if (width > 1100) {
			width = 1100;
		}
		setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
		// Taps outside the window do not close the form, so partly typed data is not lost that
		// way.
		setCanceledOnTouchOutside(false);
		setListener(view);
	}
	
	private void setListener(View view){
		view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		view.findViewById(R.id.layout_depart_ment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnSelectPartClickListener != null) {
					mOnSelectPartClickListener.onSelectPartClick();
				}
			}
		});
		
		// Only the name and first-phone edits re-run checkData, because those are the required
		// text fields; the watchers on phones 2 and 3 do nothing.
		vNameEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {     
			    
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {   
			     
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkData();
			}
		});
		
		vPhoneEdit1.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {     
			    
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {   
			     
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				checkData();
			}
		});
		
		vPhoneEdit2.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {     
			    
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {   
			     
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		vPhoneEdit3.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {     
			    
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {   
			     
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		
		//添加电话
		vAddPhone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first click shows row 2. The second click shows row 3, hides the link and
				// sets neverShow so that checkData cannot bring the link back.
				if (showPhone2) {
					vLayoutPhone2.setVisibility(View.VISIBLE);
					showPhone2 = false;
				}else{
					vLayoutPhone3.setVisibility(View.VISIBLE);
					vAddPhone.setVisibility(View.GONE);
					neverShow = true;
				}
			}
		});
		
		//提交
		vSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = vNameEdit.getText().toString();
				StringBuilder sb = new StringBuilder();
				String phone1 = vPhoneEdit1.getText().toString();
				String phone2 = vPhoneEdit2.getText().toString();
				String phone3 = vPhoneEdit3.getText().toString();
				sb.append(phone1);
				// Phone 1 always leads, since submit is enabled only when it is non-empty. Empty
				// optional phones are skipped, so "123", "", "456" yields "123,456".
				if (!TextUtils.isEmpty(phone2)) {
					sb.append(",");
					sb.append(phone2);
				}
				if (!TextUtils.isEmpty(phone3)) {
					sb.append(",");
					sb.append(phone3);
				}
				if (mOnSubmitListener != null) {
					// mDepartMent is read here; checkData enables submit only when it is non-null.
					mOnSubmitListener.onSubmit(mDepartMent.getIdDepart(), name, sb.toString());
				}
			}
		});
	}

	//检查数据之后决定提交是否可用
	private void checkData(){
		String name = vNameEdit.getText().toString();
		String phone1 = vPhoneEdit1.getText().toString();
		// Submit is enabled only when a department, a name and the first phone are all present.
		// When they are, the add-phone link is also re-shown unless all three rows are already
		// visible.
		if (mDepartMent == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(phone1)) {
			vSubmit.setEnabled(false);
		}else{
			if (!neverShow) {
				vAddPhone.setVisibility(View.VISIBLE);
			}
			vSubmit.setEnabled(true);
		}
	}
	
	public void setOnSelectPartClickListener(OnSelectPartClickListener l){
		mOnSelectPartClickListener = l;
	}
	
	public void setOnSubmitListener(OnSubmitListener l){
		mOnSubmitListener = l;
	}
	
	/**
	 * 设置部门，并检查数据状态
	 */
	public void setDepartMent(DepartMent departMent){
		this.mDepartMent = departMent;
		// departMent is dereferenced right away, so callers must pass a non-null value.
		vDepartMent.setText(departMent.getNameDepart());
		checkData();
	}
	
	/**
	 * 展示编辑的初始数据
	 */
	public void setDataToView(Person person) {
		vTitle.setText("编辑");
		// The department is prefilled only when both the id and the name are non-empty; otherwise
		// mDepartMent keeps its previous value.
		if (StringUtils.isNotEmpty(person.getDepid()) && StringUtils.isNotEmpty(person.getDepname())) {
			mDepartMent = new DepartMent();
			mDepartMent.setIdDepart(person.getDepid());
			mDepartMent.setNameDepart(person.getDepname());
			vDepartMent.setText(person.getDepname());
		}
		List<String> list = person.getList();
		// setText fires the name watcher, and the later phone-1 setText fires its watcher as well,
		// so checkData runs and sets submit to match the prefilled data.
		vNameEdit.setText(person.getName());
		vNameEdit.setSelection(vNameEdit.getText().toString().length());
		// Each pass rewrites every row up to index i, so the last pass decides the final state.
		// One phone shows row 1 plus the add link. Two phones also show row 2 and make the next
		// add click reveal row 3. Three phones show all rows and hide the link for good. Entries
		// past the third are ignored.
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				vPhoneEdit1.setText(list.get(0));
				vAddPhone.setVisibility(View.VISIBLE);
			}

			if (i == 1) {
				vPhoneEdit1.setText(list.get(0));
				vPhoneEdit2.setText(list.get(1));
				vLayoutPhone2.setVisibility(View.VISIBLE);
				showPhone2 = false;
				vAddPhone.setVisibility(View.VISIBLE);
			}

			if (i == 2) {
				vPhoneEdit1.setText(list.get(0));
				vPhoneEdit2.setText(list.get(1));
				vPhoneEdit3.setText(list.get(2));
				vLayoutPhone2.setVisibility(View.VISIBLE);
				vLayoutPhone3.setVisibility(View.VISIBLE);
				vAddPhone.setVisibility(View.GONE);
				neverShow = true;
			}
		}
	}
	
	public interface OnSelectPartClickListener {
		void onSelectPartClick();
	}
	
	public interface OnSubmitListener {
		/**
		 * phones is the comma-joined string built by the submit handler.
		 */
		void onSubmit(String idDepart, String name, String phones);
	}
}
