// Stand-in for MPAndroidChart's Legend: the list of data set labels (none is drawn when disabled).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
