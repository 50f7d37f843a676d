// Stand-in for MPAndroidChart 1.x Legend: the legend settings of a chart.
package com.github.mikephil.charting.utils;

public class Legend {
	public enum LegendPosition { RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_RIGHT, BELOW_CHART_CENTER }

	private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
	private float mXEntrySpace = 6f, mYEntrySpace = 5f;

	public void setPosition(LegendPosition pos) {
		mPosition = pos;
	}

	public void setXEntrySpace(float space) {
		mXEntrySpace = space;
	}

	public void setYEntrySpace(float space) {
		mYEntrySpace = space;
	}
}
