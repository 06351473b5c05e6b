/*
 * Stand-in for DBFlow 4: WrapperProperty under the minified name d.g.a.a.f.f.w.d_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.WrapperProperty.
 */
package d.g.a.a.f.f.w;

public class d_2<T, V> extends com.raizlabs.android.dbflow.sql.language.property.WrapperProperty<T, V> {

    public d_2(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
