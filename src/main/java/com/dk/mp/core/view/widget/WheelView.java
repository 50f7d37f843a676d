/*
 * Draws a vertical picker of string rows from an ArrayWheelAdapter: five rows around currentItem,
 * each twice the text size tall. setCurrentItem wraps the index on a cyclic wheel or clamps it
 * otherwise, and drags go through it as well. setAdapter resets to row 0. Each change calls
 * invalidate so that onDraw repaints.
 */
package com.dk.mp.core.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A wheel picker: shows the rows around the current one, the current one in the middle and dark.
 * Dragging up or down moves the current row by one for each row height dragged; a cyclic wheel
 * wraps around at the ends.
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private ArrayWheelAdapter adapter;
	private boolean cyclic;
	private int currentItem;
	private float lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setTextAlign(Paint.Align.CENTER);
		// The text is 18 scaled pixels, so a scaledDensity of 2 gives 36 px text and, through
		// itemHeight, 72 px rows.
		paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
	}

	private int itemHeight() {
		return (int) (paint.getTextSize() * 2);
	}

	public void setAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (cyclic) {
			// Negative indexes wrap too: with count 5, index -1 gives ((-1 % 5) + 5) % 5 = 4.
			index = ((index % count) + count) % count;
		} else {
			index = Math.max(0, Math.min(count - 1, index));
		}
		currentItem = index;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		int count = adapter.getItemsCount();
		int h = itemHeight();
		// i runs from -2 to 2. On a cyclic wheel of 3 items centered on item 0, this paints 1, 2,
		// 0, 1, 2, so rows repeat.
		for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
			int index = currentItem + i;
			if (cyclic && count > 0) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			paint.setColor(i == 0 ? Color.rgb(33, 33, 33) : Color.rgb(160, 160, 160));
			// Ascent is negative, so subtracting half of ascent plus descent puts the middle of
			// the text on the row center.
			float y = getHeight() / 2f + i * h - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(adapter.getItem(index), getWidth() / 2f, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Moving the finger up makes this positive and advances the index. The cast truncates
			// toward zero, so 150 px up with 72 px rows gives 2.
			int rows = (int) ((lastY - event.getY()) / itemHeight());
			if (rows != 0) {
				setCurrentItem(currentItem + rows);
				// Only the rows used are taken off lastY, so in that example the remaining 6 px
				// carry into the next move.
				lastY -= rows * itemHeight();
			}
			return true;
		default:
			return true;
		}
	}
}
