/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Operator): a condition on one
 * column. Its value is bound as a parameter; a column on the right side (IConditional) is written
 * as SQL.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.List;

public class Operator<T> implements SQLOperator {

    protected final Property<?> property;
    protected final String operation;
    protected final Object value;
    protected final boolean hasValue;

    protected Operator(Property<?> property, String operation, Object value, boolean hasValue) {
        this.property = property;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    public static <T> Operator<T> op(Property<?> property, String operation, Object value) {
        return new Operator<>(property, operation, value, true);
    }

    public static <T> Operator<T> op(Property<?> property, String operation) {
        return new Operator<>(property, operation, null, false);
    }

    protected void appendValue(Object value, StringBuilder query, List<Object> args) {
        if (value instanceof IConditional) {
            query.append(((IConditional) value).getQuery());
        } else {
            // A placeholder with a bound value in this stub, unlike DBFlow, which writes the
            // escaped value into the SQL text.
            query.append('?');
            args.add(property.toDatabaseValue(value));
        }
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(property.getQuery()).append(operation);
        if (hasValue) {
            appendValue(value, query, args);
        }
    }

    /** column BETWEEN first AND second, both ends included. */
    public static class Between<T> extends Operator<T> {

        private Object secondValue;

        public Between(Property<?> property, Object value) {
            super(property, " BETWEEN ", value, true);
        }

        public Between<T> and(T secondValue) {
            this.secondValue = secondValue;
            return this;
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<Object> args) {
            query.append(property.getQuery()).append(operation);
            appendValue(value, query, args);
            query.append(" AND ");
            appendValue(secondValue, query, args);
        }
    }
}
