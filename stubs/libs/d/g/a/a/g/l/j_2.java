/*
 * Stand-in for DBFlow 4: FlowCursor (structure.database) under the name d.g.a.a.g.l.j_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.structure.database.FlowCursor.
 */
package d.g.a.a.g.l;

import android.database.Cursor;

public class j_2 extends FlowCursor {

    public j_2(Cursor cursor) {
        super(cursor);
    }
}
