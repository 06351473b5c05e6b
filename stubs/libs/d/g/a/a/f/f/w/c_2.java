/*
 * Stand-in for DBFlow 4: TypeConvertedProperty under the minified name d.g.a.a.f.f.w.c_2 (c_2.b = its TypeConverterGetter) the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty.
 */
package d.g.a.a.f.f.w;

public class c_2<T, V> extends TypeConvertedProperty<T, V> {

    /** TypeConverterGetter under its minified name. */
    public interface b extends TypeConverterGetter {
    }

    public c_2(Class<?> table, String columnName, boolean convertToDB, TypeConverterGetter getter) {
        super(table, columnName, convertToDB, getter);
    }
}
