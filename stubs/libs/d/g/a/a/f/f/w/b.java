/*
 * Stand-in for DBFlow 4: Property under the minified name d.g.a.a.f.f.w.b the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.Property.
 */
package d.g.a.a.f.f.w;

import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

public class b<T> extends Property<T> {

    public b(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public b(Class<?> table, String columnName, TypeConvertedProperty.TypeConverterGetter getter,
             boolean convertToDB, boolean withTable) {
        super(table, columnName, getter, convertToDB, withTable);
    }
}
