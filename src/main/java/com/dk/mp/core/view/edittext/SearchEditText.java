package com.dk.mp.core.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框: an EditText whose right compound drawable (drawableRight) is its icon.
 */
public class SearchEditText extends EditText {

	public SearchEditText(Context context) {
		super(context);
	}

	public SearchEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Drawable getRightDrawable() {
		return getCompoundDrawables()[2];
	}
}
