// Stand-in for Android-Week-View's WeekViewDisplayable, minified name com.alamkanak.weekview.d0: an
// app object that the week view can show as an event.
package com.alamkanak.weekview;

public interface d0<T> {
    e0<T> toWeekViewEvent();
}
