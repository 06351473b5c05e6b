/*
 * Stand-in for DBFlow 4: FlowCursor (structure.database) under the name d.g.a.a.g.l.FlowCursor the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.structure.database.FlowCursor.
 */
package d.g.a.a.g.l;

import android.database.Cursor;

public class FlowCursor extends com.raizlabs.android.dbflow.structure.database.FlowCursor {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }
}
