/*
 * Base fragment with helpers that fill a title bar inside a view the caller passes in, show
 * message dialogs and manage one loading dialog. Each title-bar helper looks up a fixed id in that
 * view and swallows any exception, so a view without that id is left unchanged. The loading dialog
 * is created on the first show call and reused by later ones. hideProgressDialog only dismisses
 * it.
 */
package com.dk.mp.core.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.StringUtils;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MyFragment extends Fragment{
	public static final String ANIM = "anim";
	/**
	 * Static, so one value is shared by every instance.
	 */
	public static String theme;
	public int type = -1;
	public PopupWindow popupWindow;
	/**
	 * Holds the last right button found by setRightButton or by the setRightText overloads that
	 * touch it, so subclasses can reach it later; it stays null until one of them finds the id.
	 */
	public ImageButton right;
	/**
	 * Created lazily with the context of the first show call, then reused, so later calls with
	 * another context still show this same dialog.
	 */
	private ProgressDialog mProgressDialog;

	public void setTitle(View view, String title) {
		try {
			TextView titleView = (TextView) view.findViewById(R.id.title);
			titleView.setText(title);
		} catch (Exception e) {

		}
	}

	public void showMessage(String message){
		MsgDialog.show(this.getActivity(), message);
	}

	public String getReString(int string){
		return this.getResources().getString(string);
	}

	public void showMessage(int message){
		MsgDialog.show(this.getActivity(), message);
	}

	@SuppressLint("NewApi")
	public void setTitle(View view, int title) {
		// Resolves the resource through the host activity, then lets the String overload do the
		// lookup and swallow errors.
		setTitle(view, getActivity().getString(title));
	}

	public void setRightButton(View view, int image) {
		try {
			right = (ImageButton) view.findViewById(R.id.right);
			right.setImageResource(image);
			right.setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	public void setRightButton(View view, int image, View.OnClickListener click) {
		try {
			right = (ImageButton) view.findViewById(R.id.right);
			right.setImageResource(image);
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(click);
		} catch (Exception e) {

		}
	}

	/**
	 * Besides showing the text, this also makes the right image button visible and stores it in
	 * right.
	 */
	public void setRightText(View view, String text) {
		try {
			TextView right_txt = (TextView) view.findViewById(R.id.right_txt);
			right_txt.setText(text);
			right_txt.setVisibility(View.VISIBLE);

			right = (ImageButton) view.findViewById(R.id.right);
			right.setVisibility(View.VISIBLE);
		} catch (Exception e) {

		}
	}

	/**
	 * Unlike the other text variants, this one attaches the listener to the text and leaves the
	 * image button and the right field untouched.
	 */
	public void setRightText(View view, String text, View.OnClickListener click) {
		try {
			TextView right_txt = (TextView) view.findViewById(R.id.right_txt);
			right_txt.setText(text);
			right_txt.setVisibility(View.VISIBLE);

			right_txt.setOnClickListener(click);
		} catch (Exception e) {

		}
	}

	public void setRightText(View view, int text) {
		try {
			TextView right_txt = (TextView) view.findViewById(R.id.right_txt);
			right_txt.setText(text);
			right_txt.setVisibility(View.VISIBLE);

			right = (ImageButton) view.findViewById(R.id.right);
			right.setVisibility(View.VISIBLE);

		} catch (Exception e) {

		}
	}

	/**
	 * setContentView runs after show(), so the inflated loading layout replaces the dialog's own
	 * content. When StringUtils.isNotEmpty(tip) fails, for example for "", the default loading
	 * string is shown instead.
	 */
	public void showProgressDialog(Context mContext, String tip) {
		if (mProgressDialog == null) {
			ProgressDialog dialog = new ProgressDialog(mContext);
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			mProgressDialog = dialog;
		}

		try {
			mProgressDialog.show();
			LayoutInflater inflater = LayoutInflater.from(mContext);
			View v = inflater.inflate(R.layout.core_loading, null);
			TextView loadingTv = (TextView) v.findViewById(R.id.oaprogresstitle);
			String temp = mContext.getResources().getString(R.string.loading);
			if(StringUtils.isNotEmpty(tip)){
				temp=tip;
			}
			loadingTv.setText(temp);
			mProgressDialog.setContentView(v);
		} catch (Exception e) {

		}

	}

	/**
	 * Shows the loading layout with whatever text the layout itself holds.
	 */
	public void showProgressDialog(Context mContext) {
		if (mProgressDialog == null) {
			ProgressDialog dialog = new ProgressDialog(mContext);
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			mProgressDialog = dialog;
		}

		try {
			mProgressDialog.show();
			mProgressDialog.setContentView(R.layout.core_loading);
		} catch (Exception e) {

		}

	}

	/**
	 * 取消
	 */
	public void hideProgressDialog() {
		// Safe to call before any show, because the dialog is only dismissed if it exists. The
		// instance is kept for the next show.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}

	}


}
