// Stand-in for Android-Week-View's DateTimeInterpreter (the fork with WeekViewDisplayable),
// minified name com.alamkanak.weekview.b: the texts of the day headers and hour labels.
package com.alamkanak.weekview;

import java.util.Calendar;

public interface b {
    /** interpretDate */
    String a(Calendar date);

    /** interpretTime */
    String a(int hour);
}
