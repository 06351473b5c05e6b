/*
 * Stand-in for DBFlow 4: OrderBy under the name d.g.a.a.f.f.OrderBy the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.OrderBy.
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class OrderBy extends com.raizlabs.android.dbflow.sql.language.OrderBy {

    protected OrderBy(IProperty column, boolean ascending) {
        super(column, ascending);
    }
}
