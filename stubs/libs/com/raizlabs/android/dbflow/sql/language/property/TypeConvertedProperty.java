/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty):
 * a column whose model values (V) go through the table's TypeConverter to the stored type (T)
 * before they are bound.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<T, V> extends Property<V> {

    /** Gives the converter of the column, looked up through the table's adapter. */
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName, getter, convertToDB, false);
    }

    /** The same column in its stored type: values are bound as given. */
    @SuppressWarnings("unchecked")
    public Property<T> invertProperty() {
        return (Property<T>) (Property<?>) unconverted();
    }
}
