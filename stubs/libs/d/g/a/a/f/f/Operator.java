/*
 * Stand-in for DBFlow 4: Operator under the name d.g.a.a.f.f.Operator the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.Operator (Operator.Between is reached through this name too).
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Operator<T> extends com.raizlabs.android.dbflow.sql.language.Operator<T> {

    protected Operator(Property<?> property, String operation, Object value, boolean hasValue) {
        super(property, operation, value, hasValue);
    }
}
