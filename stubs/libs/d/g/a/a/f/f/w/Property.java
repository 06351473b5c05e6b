/*
 * Stand-in for DBFlow 4: Property under the name d.g.a.a.f.f.w.Property the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.Property.
 */
package d.g.a.a.f.f.w;

import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public class Property<T> extends com.raizlabs.android.dbflow.sql.language.property.Property<T> {

    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Property(Class<?> table, String columnName, TypeConvertedProperty.TypeConverterGetter getter,
                    boolean convertToDB, boolean withTable) {
        super(table, columnName, getter, convertToDB, withTable);
    }
}
