/*
 * Stand-in for DBFlow 4: TypeConvertedProperty under the name d.g.a.a.f.f.w.TypeConvertedProperty the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.
 */
package d.g.a.a.f.f.w;

public class TypeConvertedProperty<T, V>
        extends com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty<T, V> {

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName, convertToDB, getter);
    }
}
