// Stand-in for MPAndroidChart's BarDataSet: bars, each a stack of values. The stack labels name the
// legend's entries and the highlight marks a tapped bar; this chart draws neither.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setStackLabels(String[] labels) {
    }

    public void setHighLightAlpha(int alpha) {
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
