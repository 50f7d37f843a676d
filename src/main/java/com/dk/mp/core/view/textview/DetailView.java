/*
 * A TextView subclass for detail text; both constructors only pass their arguments on to TextView
 * and add no behavior.
 */
package com.dk.mp.core.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 详情文本视图: shows a detail text.
 */
public class DetailView extends TextView {

	public DetailView(Context context) {
		super(context);
	}

	public DetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
