/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.Property): a column of a
 * table, from which conditions and orderings are made.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.IConditional;
import com.raizlabs.android.dbflow.sql.language.Operator;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

/**
 * Only the comparisons below, isNull, between and desc exist in this stub, while DBFlow's Property
 * also offers others such as like, in and asc.
 */
public class Property<T> implements IProperty, IConditional {

    protected final Class<?> table;
    protected final String columnName;
    private final boolean withTable;
    private final TypeConvertedProperty.TypeConverterGetter converterGetter;
    private final boolean convertToDB;

    public Property(Class<?> table, String columnName) {
        this(table, columnName, null, false, false);
    }

    protected Property(Class<?> table, String columnName,
                       TypeConvertedProperty.TypeConverterGetter converterGetter, boolean convertToDB,
                       boolean withTable) {
        this.table = table;
        this.columnName = columnName;
        this.converterGetter = converterGetter;
        this.convertToDB = convertToDB;
        this.withTable = withTable;
    }

    /** The same column with its values taken as they are, without the column's converter. */
    protected Property<Object> unconverted() {
        return new Property<>(table, columnName, null, false, withTable);
    }

    public Property<T> withTable() {
        return new Property<>(table, columnName, converterGetter, convertToDB, true);
    }

    @Override
    public String getQuery() {
        String name = QueryBuilder.quoteIfNeeded(columnName);
        return withTable ? FlowManager.getTableName(table) + "." + name : name;
    }

    @Override
    public String toString() {
        return getQuery();
    }

    /**
     * The value as SQLite stores it: through the column's TypeConverter when it has one, else
     * through the converter registered for the value's class; booleans become 1 or 0 and enums
     * their name.
     */
    @SuppressWarnings("unchecked")
    public Object toDatabaseValue(Object value) {
        if (value == null) {
            return null;
        }
        if (converterGetter != null && convertToDB) {
            TypeConverter converter = converterGetter.getTypeConverter(table);
            value = converter.getDBValue(value);
            if (value == null) {
                return null;
            }
        }
        TypeConverter converter = FlowManager.getTypeConverterForClass(value.getClass());
        if (converter != null) {
            value = converter.getDBValue(value);
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }

    public Operator<T> eq(T value) {
        return Operator.op(this, "=", value);
    }

    public Operator<T> eq(IConditional conditional) {
        return Operator.op(this, "=", conditional);
    }

    public Operator<T> is(T value) {
        return eq(value);
    }

    public Operator<T> is(IConditional conditional) {
        return eq(conditional);
    }

    public Operator<T> notEq(T value) {
        return Operator.op(this, "!=", value);
    }

    public Operator<T> greaterThan(T value) {
        return Operator.op(this, ">", value);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return Operator.op(this, ">=", value);
    }

    public Operator<T> lessThan(T value) {
        return Operator.op(this, "<", value);
    }

    public Operator<T> lessThanOrEq(T value) {
        return Operator.op(this, "<=", value);
    }

    public Operator.Between<T> between(T value) {
        return new Operator.Between<>(this, value);
    }

    public Operator<T> isNull() {
        return Operator.op(this, " IS NULL");
    }

    public OrderBy desc() {
        return OrderBy.fromProperty(this).descending();
    }
}
