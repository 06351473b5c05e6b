/*
 * Checks that BarColorDataSet gives each bar the colour of the band its value falls in, with the
 * three colours passed low to high: 4.5 gets the first, 5 and 5.5 the second, 6 and 8 the third,
 * so each band starts at 5 or 6 inclusive.
 */
package eu.dalmelia.classevivastudente.misc;

import static org.junit.Assert.assertEquals;

import com.github.mikephil.charting.data.BarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BarColorDataSetTest {

    private static final int INSUFF = 0xFFD32F2F;
    private static final int MEDIOCRE = 0xFFFFA000;
    private static final int BUONO = 0xFF388E3C;

    /**
     * A stacked entry holding one value, labelled "Mat"; its colour must follow that value.
     */
    private static BarEntry average(float x, float value) {
        return new BarEntry(x, new float[]{value}, "Mat");
    }

    @Test
    public void coloursEachBarByItsAverage() {
        BarColorDataSet dataSet = new BarColorDataSet(Arrays.asList(
                average(1, 4.5f), average(2, 5f), average(3, 5.5f), average(4, 6f), average(5, 8f)), "medie");
        dataSet.setColors(INSUFF, MEDIOCRE, BUONO);

        assertEquals(INSUFF, dataSet.getColor(0));
        assertEquals(MEDIOCRE, dataSet.getColor(1));
        assertEquals(MEDIOCRE, dataSet.getColor(2));
        assertEquals(BUONO, dataSet.getColor(3));
        assertEquals(BUONO, dataSet.getColor(4));
    }
}
