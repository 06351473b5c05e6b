/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.WrapperProperty): a
 * column whose model type (V, an enum here) differs from its stored type (T).
 */
package com.raizlabs.android.dbflow.sql.language.property;

public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    /** The same column in its stored type. */
    @SuppressWarnings("unchecked")
    public Property<T> invertProperty() {
        return (Property<T>) (Property<?>) unconverted();
    }
}
