// Stand-in for MPAndroidChart 1.x PieChart: draws one plain slice per entry, with its x label and value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.Legend;

/**
 * Hole size, rotation angle and label switches shape the drawing, but the legend, highlights and
 * touch rotation are only stored and never drawn or acted on, unlike MPAndroidChart, which draws
 * the legend, marks highlighted slices and lets the user rotate the pie by touch.
 */
public class PieChart extends Chart<PieData> {
	private final Legend mLegend = new Legend();
	private float mHoleRadius = 50f, mRotationAngle = 270f;
	private boolean mDrawYValues = true, mDrawXValues = true, mDrawHole = true, mDrawCenterText = true, mRotationEnabled = true;
	private Highlight[] mHighlights;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHoleRadius(float percent) {
		mHoleRadius = percent;
	}

	public void setDrawYValues(boolean enabled) {
		mDrawYValues = enabled;
	}

	public void setDrawXValues(boolean enabled) {
		mDrawXValues = enabled;
	}

	public void setDrawCenterText(boolean enabled) {
		mDrawCenterText = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		mDrawHole = enabled;
	}

	public void setRotationAngle(float angle) {
		mRotationAngle = angle;
	}

	public void setRotationEnabled(boolean enabled) {
		mRotationEnabled = enabled;
	}

	public Legend getLegend() {
		return mLegend;
	}

	/** null clears all highlights. */
	public void highlightValues(Highlight[] highs) {
		mHighlights = highs;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mData == null || mData.getDataSets().isEmpty()) return;
		PieDataSet set = mData.getDataSetByIndex(0);
		float total = 0;
		for (Entry e : set.getYVals()) total += e.getVal();
		if (total <= 0) return;
		float r = Math.min(getWidth(), getHeight()) / 2f - 10f, cx = getWidth() / 2f, cy = getHeight() / 2f;
		RectF box = new RectF(cx - r, cy - r, cx + r, cy + r);
		float angle = mRotationAngle;
		for (Entry e : set.getYVals()) {
			float sweep = 360f * e.getVal() / total;
			mPaint.setColor(set.getColor(e.getXIndex()));
			canvas.drawArc(box, angle, sweep - set.getSliceSpace(), true, mPaint);
			angle += sweep;
		}
		// the hole goes under the labels, so that a label near the centre stays readable
		if (mDrawHole) {
			mPaint.setColor(Color.WHITE);
			canvas.drawCircle(cx, cy, r * mHoleRadius / 100f, mPaint);
		}
		for (Entry e : set.getYVals()) {
			float sweep = 360f * e.getVal() / total;
			double mid = Math.toRadians(angle + sweep / 2);
			float lx = cx + (float) Math.cos(mid) * r * 0.8f, ly = cy + (float) Math.sin(mid) * r * 0.8f;
			String text = (mDrawXValues ? mData.getXVals().get(e.getXIndex()) + " " : "") + (mDrawYValues ? (int) e.getVal() : "");
			drawLabel(canvas, text.trim(), lx, ly);
			angle += sweep;
		}
	}
}
