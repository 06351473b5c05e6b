// Stand-in for Android-Week-View's EventClickListener, minified name com.alamkanak.weekview.n_2:
// told the data of a tapped event and where it is drawn.
package com.alamkanak.weekview;

import android.graphics.RectF;

public interface n_2<T> {
    /** onEventClick */
    void a(T data, RectF eventRect);
}
