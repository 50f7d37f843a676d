// Stand-in for MPAndroidChart 1.x Highlight: a highlighted entry.
package com.github.mikephil.charting.utils;

public class Highlight {
	private final int mXIndex;

	public Highlight(int xIndex) {
		mXIndex = xIndex;
	}

	public int getXIndex() {
		return mXIndex;
	}
}
