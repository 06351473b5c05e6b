// Stand-in for MPAndroidChart's BarChart: a view that draws the bars of its data, each stack
// segment in the colour its data set gives it, the value above each segment and the x axis labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

public class BarChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private BarData data;
    private String noDataText = "No chart data available.";

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * The description, legend and both y axes only hold their settings here. onDraw draws none of
     * them even when enabled, whereas MPAndroidChart draws a legend and y axis labels by default.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        // The x range covers every bar with half a bar width to spare; y runs from 0 to the
        // highest stack.
        float half = data.getBarWidth() / 2f;
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                xMin = Math.min(xMin, entry.getX() - half);
                xMax = Math.max(xMax, entry.getX() + half);
                yMax = Math.max(yMax, entry.getPositiveSum());
            }
        }
        if (yMax <= 0f) yMax = 1f;

        // X labels are drawn only below the bars. With TOP (the default) or TOP_INSIDE none are
        // drawn, and BOTH_SIDED gets no top row. MPAndroidChart draws labels above the content in
        // those cases.
        boolean labelsBelow = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        RectF content = viewPortHandler.getContentRect();
        content.set(getPaddingLeft() + dp(8), getPaddingTop() + dp(20),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - (labelsBelow ? dp(20) : dp(8)));
        if (content.width() <= 0 || content.height() <= 0) return;
        float xScale = content.width() / (xMax - xMin);
        float yScale = content.height() / yMax;

        for (int d = 0; d < data.getDataSets().size(); d++) {
            IBarDataSet set = data.getDataSets().get(d);
            int stackSize = set.getStackSize();
            textPaint.setColor(set.getValueTextColor());
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = content.left + (entry.getX() - half - xMin) * xScale;
                float right = content.left + (entry.getX() + half - xMin) * xScale;
                float[] values = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float base = 0f;
                for (int s = 0; s < values.length; s++) {
                    float value = values[s];
                    // Negative values get no height, and the y range starts at 0. MPAndroidChart
                    // draws negative values below the zero line.
                    float top = content.bottom - (base + Math.max(value, 0f)) * yScale;
                    float bottom = content.bottom - base * yScale;
                    barPaint.setColor(set.getColor(i * stackSize + s));
                    canvas.drawRect(left, top, right, bottom, barPaint);
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(value, entry, d, viewPortHandler)
                            : String.format(Locale.getDefault(), "%.1f", value);
                    canvas.drawText(text, (left + right) / 2f, top - dp(2), textPaint);
                    base += Math.max(value, 0f);
                }
            }
        }

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            linePaint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, linePaint);
        }
        if (labelsBelow) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(10));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // One label per whole x position in range, at most labelCount of them.
            int first = (int) Math.ceil(xMin);
            int last = (int) Math.floor(xMax);
            int step = Math.max(1, (int) Math.ceil((last - first + 1) / (float) Math.max(1, xAxis.getLabelCount())));
            for (int x = first; x <= last; x += step) {
                float px = content.left + (x - xMin) * xScale;
                canvas.drawText(xAxis.getFormattedLabel(x), px, content.bottom + dp(14), textPaint);
            }
        }
    }
}
