// Stand-in for MPAndroidChart 1.x XLabels: the x label settings of a chart.
package com.github.mikephil.charting.utils;

public class XLabels {
	public enum XLabelPosition { TOP, BOTTOM, BOTH_SIDED }

	private boolean mCenterXLabelText;
	private XLabelPosition mPosition = XLabelPosition.TOP;

	public void setCenterXLabelText(boolean enabled) {
		mCenterXLabelText = enabled;
	}

	public void setPosition(XLabelPosition pos) {
		mPosition = pos;
	}
}
