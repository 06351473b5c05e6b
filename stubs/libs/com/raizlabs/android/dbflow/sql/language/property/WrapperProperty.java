/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.WrapperProperty): a
 * column whose model type (V, an enum here) differs from its stored type (T). Its other name
 * (d.g.a.a.f.f.w.d_2) is a thin subclass. Minified name: j = invertProperty.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import d.g.a.a.f.f.w.b;

public class WrapperProperty<T, V> extends b<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /** The same column in its stored type. */
    @SuppressWarnings("unchecked")
    public b<T> invertProperty() {
        return (b<T>) (b<?>) unconverted();
    }

    public b<T> j() {
        return invertProperty();
    }
}
