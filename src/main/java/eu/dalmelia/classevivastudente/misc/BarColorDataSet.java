/*
 * Bar data set whose bar color follows its positive sum: below 5 takes the first configured color,
 * 6 or more the third, and anything from 5 to under 6, such as 5.5, the second.
 */
package eu.dalmelia.classevivastudente.misc;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarColorDataSet extends BarDataSet {

    public BarColorDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {
        if(getValues().get(index).getPositiveSum() < 5)
            return mColors.get(0);
        if(getValues().get(index).getPositiveSum() >= 6)
            return mColors.get(2);
        return mColors.get(1);
    }

}
