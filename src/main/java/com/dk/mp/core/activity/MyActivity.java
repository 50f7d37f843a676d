/*
 * Base class for the app's screens. After setContentView, onContentChanged wires the title bar's
 * back view to back(), which subclasses may override. The other title-bar helpers find views by
 * fixed ids, so the layout must contain those views before the helpers that need them are called.
 * One progress dialog and one error view are created on first use and reused for the life of the
 * screen; the error view is laid over the content and hidden with hideError.
 */
package com.dk.mp.core.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.dk.mp.core.R;
import com.dk.mp.core.activity.dialog.MsgDialog;
import com.dk.mp.core.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 页面基类：标题栏（title、back、right、right_txt）、进度框、提示，以及无数据/出错/无网络的提示
 */
public class MyActivity extends Activity {
	public PopupWindow popupWindow;
	public ImageButton right;
	/**
	 * Created on first show and reused; onDestroy dismisses it so it does not stay attached to a
	 * destroyed window.
	 */
	private ProgressDialog mProgressDialog;
	/**
	 * Added to the content view once, on the first error; after that only its text and visibility
	 * change.
	 */
	private View errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super so that a showing dialog does not outlive the
		// screen's window.
		hideProgressDialog();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Runs after every setContentView; layouts without a back view are skipped.
		View back = findViewById(R.id.back);
		if (back != null) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Calls the overridable back() rather than finish, so subclasses can change
					// what the back view does.
					back();
				}
			});
		}
	}

	/**
	 * 返回：关闭页面
	 */
	public void back() {
		finish();
	}

	public void setTitle(String title) {
		TextView titleView = (TextView) findViewById(R.id.title);
		// If the layout has no title view, the call does nothing.
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	@Override
	public void setTitle(int title) {
		// Resolves the string resource and passes the text to the String version.
		setTitle(getString(title));
	}

	public void showMessage(String message) {
		MsgDialog.show(this, message);
	}

	public void showMessage(int message) {
		MsgDialog.show(this, message);
	}

	public void setRightButton(int image, View.OnClickListener click) {
		// There is no null check here, so the layout must contain the right view; the view is kept
		// in the public field for later changes.
		right = (ImageButton) findViewById(R.id.right);
		right.setImageResource(image);
		right.setVisibility(View.VISIBLE);
		right.setOnClickListener(click);
	}

	public void setRightText(String text) {
		// The layout must contain the right_txt view; it is made visible here.
		TextView rightTxt = (TextView) findViewById(R.id.right_txt);
		rightTxt.setText(text);
		rightTxt.setVisibility(View.VISIBLE);
	}

	public void setRightText(String text, View.OnClickListener click) {
		// The text is set and shown first, and then the listener is attached to the same view.
		setRightText(text);
		findViewById(R.id.right_txt).setOnClickListener(click);
	}

	public void setRightText(String text, int color, View.OnClickListener click) {
		setRightText(text, click);
		setRightTextColor(color);
	}

	public void setRightTextColor(int color) {
		((TextView) findViewById(R.id.right_txt)).setTextColor(color);
	}

	public void showProgressDialog() {
		showProgressDialog(null);
	}

	public void showProgressDialog(String tip) {
		// The dialog is made only once; later calls reuse it with its first owner and settings.
		if (mProgressDialog == null) {
			// a tab's child screen has no window of its own for a dialog: use the tab host's
			mProgressDialog = new ProgressDialog(getParent() != null ? getParent() : this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setCancelable(true);
		}
		// On a finishing screen the dialog is created but not shown.
		if (isFinishing()) {
			return;
		}
		// The content is replaced after show, so each call rebuilds the loading layout with the
		// new tip; a null or empty tip falls back to the loading string.
		mProgressDialog.show();
		View v = LayoutInflater.from(this).inflate(R.layout.core_loading, null);
		((TextView) v.findViewById(R.id.oaprogresstitle)).setText(StringUtils.isNotEmpty(tip) ? tip : getString(R.string.loading));
		mProgressDialog.setContentView(v);
	}

	public void hideProgressDialog() {
		// Does nothing if the dialog was never made or is not showing, so callbacks can call it
		// whatever state the dialog is in.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}

	/**
	 * 暂无数据
	 */
	public void setNoDate(String msg) {
		// A null or empty msg falls back to the default no-data text.
		showError(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.no_data));
	}

	/**
	 * 获取数据失败
	 */
	public void setErrorDate(String msg) {
		showError(StringUtils.isNotEmpty(msg) ? msg : getString(R.string.server_error));
	}

	/**
	 * 网络不可用
	 */
	public void setNoWorkNet() {
		// Uses the same error view as setNoDate and setErrorDate, so the text of the last call is
		// what shows.
		showError(getString(R.string.net_no));
	}

	public void hideError() {
		// If no error has been shown yet, there is nothing to hide.
		if (errorView != null) {
			errorView.setVisibility(View.GONE);
		}
	}

	private void showError(String msg) {
		if (errorView == null) {
			errorView = LayoutInflater.from(this).inflate(R.layout.core_fail, null);
			// Wrap-content and centered, added on top of the activity's content frame, so it lies
			// over whatever layout is shown.
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			((ViewGroup) findViewById(android.R.id.content)).addView(errorView, lp);
		}
		((TextView) errorView.findViewById(R.id.fail_txt)).setText(msg);
		errorView.setVisibility(View.VISIBLE);
	}

	/**
	 * 下拉菜单：每行显示map的"text"
	 */
	public void initControls(List<Map<String, String>> list, AdapterView.OnItemClickListener listener) {
		View v = LayoutInflater.from(this).inflate(R.layout.core_popupwindow_list, null);
		ListView listView = (ListView) v.findViewById(R.id.listview);
		// Each map's "text" value fills the item's text view; other keys are ignored.
		listView.setAdapter(new SimpleAdapter(this, list, R.layout.core_popupwindow_item, new String[] { "text" },
				new int[] { R.id.popupwindow_item }));
		listView.setOnItemClickListener(listener);
		// The popup is only built here; the caller shows it and can dismiss it through the public
		// field. Because it is focusable, has a background and allows outside touches, a tap
		// outside it closes it.
		popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
	}
}
