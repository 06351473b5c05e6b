// Stand-in for MPAndroidChart's BarDataSet: bars, each a stack of values, with a label per stack
// level.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    public String[] getStackLabels() {
        return mStackLabels;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    /** The most values stacked in one bar. */
    @Override
    public int getStackSize() {
        int size = 1;
        for (BarEntry entry : mValues) {
            if (entry.getYVals() != null) size = Math.max(size, entry.getYVals().length);
        }
        return size;
    }
}
