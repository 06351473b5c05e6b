// Stand-in for MPAndroidChart's IBarDataSet: what the bar chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getStackSize();

    int getColor(int index);

    IValueFormatter getValueFormatter();

    float getValueTextSize();

    int getValueTextColor();
}
