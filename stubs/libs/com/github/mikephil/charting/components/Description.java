// Stand-in for MPAndroidChart's Description: the chart's caption (none is drawn when disabled).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
