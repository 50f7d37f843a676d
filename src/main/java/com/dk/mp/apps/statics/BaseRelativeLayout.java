/*
 * Abstract RelativeLayout base that keeps the Context and a two-callback click listener for
 * subclasses. init stores the context and then applies the background through initBackgroundColor,
 * which a subclass can override or bypass by overriding init itself.
 */
package com.dk.mp.apps.statics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class BaseRelativeLayout extends RelativeLayout {
	
	protected Context context;
	/**
	 * Holds the nested two-callback listener type, not a plain View.OnClickListener; only
	 * setOnClickListener(OnClickListener) below fills it.
	 */
	protected OnClickListener onClickListener;
	
	/**
	 * 重写系统的Click接口，实现2项按钮的点击事件
	 */
	public static interface OnClickListener extends View.OnClickListener {
		/**
		 * 标题按钮点击事件
		 * @param v
		 */
		void  OnTitleClickListener(View v);
		
		/**
		 * 内容按钮点击事件
		 * @param v
		 */
		void  OnContentItemClickListener(View v);

		 void onClick(View v);
	}
	

	public BaseRelativeLayout(Context context) {
		super(context);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * 子类需重写1初始化布局方法，2对外数据接口等
	 * @param context
	 */
	protected  void init(Context context) {
		this.context=context;
		initBackgroundColor();
	}

	/**
	 * 初始化背景色
	 */
	@SuppressLint("ResourceAsColor")
	protected void initBackgroundColor() {
		setBackgroundColor(android.R.color.background_light);
	}

	public void onClick(View v) {
	}

	/**
	 * Overloads View.setOnClickListener because the parameter is the nested interface; it only
	 * stores the listener in the field and does not register it with the view.
	 */
	public void setOnClickListener(OnClickListener listener) {
		this.onClickListener = listener;
	}
	
	

}
