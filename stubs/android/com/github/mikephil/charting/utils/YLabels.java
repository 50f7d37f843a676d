// Stand-in for MPAndroidChart 1.x YLabels: the y label settings of a chart.
package com.github.mikephil.charting.utils;

public class YLabels {
	public enum YLabelPosition { LEFT, RIGHT, BOTH_SIDED }

	private int mLabelCount = 6;
	private YLabelPosition mPosition = YLabelPosition.BOTH_SIDED;

	public void setLabelCount(int count) {
		mLabelCount = count;
	}

	public void setPosition(YLabelPosition pos) {
		mPosition = pos;
	}
}
