package com.dk.mp.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

/**
 * 表格视图: a table container laid out in XML (market_table).
 */
public class TableView extends TableLayout {

	public TableView(Context context) {
		super(context);
	}

	public TableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
