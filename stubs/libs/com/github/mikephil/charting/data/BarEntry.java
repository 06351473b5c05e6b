// Stand-in for MPAndroidChart's BarEntry: a bar made of stacked values; its height is their sum. The
// object attached to it is not kept: nothing here reads it back.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals));
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) sum += v;
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }

    public float getPositiveSum() {
        float sum = 0f;
        for (float v : yVals) if (v > 0) sum += v;
        return sum;
    }
}
