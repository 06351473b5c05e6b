/*
 * Stand-in for DBFlow 4: Where under the name d.g.a.a.f.f.Where the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.Where.
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.WhereBase;

public class Where<T> extends com.raizlabs.android.dbflow.sql.language.Where<T> {

    protected Where(WhereBase<T> whereBase, SQLOperator... conditions) {
        super(whereBase, conditions);
    }
}
