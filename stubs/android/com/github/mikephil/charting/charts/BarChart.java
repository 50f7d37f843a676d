// Stand-in for MPAndroidChart 1.x BarChart: draws one plain bar per entry with its x label below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

/**
 * Grid and axis-label settings are only stored, and onDraw draws no grid, y axis or description,
 * unlike MPAndroidChart, which draws these according to the settings.
 */
public class BarChart extends Chart<BarData> {
	private final XLabels mXLabels = new XLabels();
	private final YLabels mYLabels = new YLabels();
	private boolean mDrawGridBackground = true, mDrawHorizontalGrid = true, mDrawVerticalGrid = true;

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDrawGridBackground(boolean enabled) {
		mDrawGridBackground = enabled;
	}

	public void setDrawHorizontalGrid(boolean enabled) {
		mDrawHorizontalGrid = enabled;
	}

	public void setDrawVerticalGrid(boolean enabled) {
		mDrawVerticalGrid = enabled;
	}

	public XLabels getXLabels() {
		return mXLabels;
	}

	public YLabels getYLabels() {
		return mYLabels;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mData == null || mData.getXValCount() == 0) return;
		int n = mData.getXValCount();
		float max = 1;
		for (BarDataSet set : mData.getDataSets())
			for (BarEntry e : set.getYVals()) max = Math.max(max, e.getVal());
		float slot = getWidth() / (float) n, bottom = getHeight() - 30f;
		for (int i = 0; i < n; i++) drawLabel(canvas, mData.getXVals().get(i), slot * i + slot / 2, getHeight() - 5f);
		for (BarDataSet set : mData.getDataSets()) {
			float gap = slot * set.getBarSpacePercent() / 200f;
			for (BarEntry e : set.getYVals()) {
				float left = slot * e.getXIndex() + gap, top = bottom - (bottom - 30f) * e.getVal() / max;
				mPaint.setColor(set.getColor(e.getXIndex()));
				canvas.drawRect(left, top, left + slot - 2 * gap, bottom, mPaint);
				drawLabel(canvas, String.valueOf((int) e.getVal()), left + slot / 2 - gap, top - 5f);
			}
		}
	}
}
