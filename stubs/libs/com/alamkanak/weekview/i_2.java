// Stand-in for Android-Week-View's EmptyViewClickListener, minified name com.alamkanak.weekview.i_2:
// told the day and hour of a tap on an empty slot.
package com.alamkanak.weekview;

import java.util.Calendar;

public interface i_2 {
    /** onEmptyViewClicked */
    void a(Calendar time);
}
