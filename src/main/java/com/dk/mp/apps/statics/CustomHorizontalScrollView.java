package com.dk.mp.apps.statics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that moves a linked one along with it, so that a table's header and
 * body stay aligned. With touchAble false it does not scroll by touch.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
	private boolean touchAble = true;
	private CustomHorizontalScrollView linkage;

	public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchAble(boolean touchAble) {
		this.touchAble = touchAble;
	}

	public void setLinkageHorizontalScrollView(CustomHorizontalScrollView linkage) {
		this.linkage = linkage;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchAble && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return touchAble && super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (linkage != null && linkage.getScrollX() != l) {
			linkage.scrollTo(l, t);
		}
	}
}
