/*
 * Stand-in for DBFlow 4: Where under the minified name d.g.a.a.f.f.u the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.Where.
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.WhereBase;

public class u<T> extends Where<T> {

    public u(WhereBase<T> whereBase, SQLOperator... conditions) {
        super(whereBase, conditions);
    }
}
