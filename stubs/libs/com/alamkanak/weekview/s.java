// Stand-in for Android-Week-View's MonthChangeListener, minified name com.alamkanak.weekview.s:
// asked for the events between two dates when the view needs them.
package com.alamkanak.weekview;

import java.util.Calendar;
import java.util.List;

public interface s<T> {
    /** onMonthChange(startDate, endDate) */
    List<d0<T>> a(Calendar startDate, Calendar endDate);
}
