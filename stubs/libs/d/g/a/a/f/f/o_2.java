/*
 * Stand-in for DBFlow 4: OrderBy under the minified name d.g.a.a.f.f.o_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.OrderBy.
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class o_2 extends OrderBy {

    public o_2(IProperty column, boolean ascending) {
        super(column, ascending);
    }
}
