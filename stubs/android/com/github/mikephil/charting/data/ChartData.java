// Stand-in for MPAndroidChart 1.x ChartData: the x labels and the series of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;

public abstract class ChartData<T extends DataSet<?>> {
	protected final ArrayList<String> mXVals;
	protected final ArrayList<T> mDataSets;

	public ChartData(ArrayList<String> xVals, ArrayList<T> dataSets) {
		mXVals = xVals;
		mDataSets = dataSets;
	}

	public ArrayList<String> getXVals() {
		return mXVals;
	}

	public int getXValCount() {
		return mXVals.size();
	}

	public ArrayList<T> getDataSets() {
		return mDataSets;
	}

	public T getDataSetByIndex(int index) {
		return mDataSets.get(index);
	}
}
