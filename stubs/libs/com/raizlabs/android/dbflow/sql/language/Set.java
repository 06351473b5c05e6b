/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Set): the SET list of an UPDATE,
 * each value bound as a parameter.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Set<T> extends BaseModelQueriable<T> implements WhereBase<T> {

    private final List<SQLOperator> values = new ArrayList<>();

    public Set(Class<T> table, SQLOperator... conditions) {
        super(table);
        values.addAll(Arrays.asList(conditions));
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    protected void appendQuery(StringBuilder query, List<Object> args) {
        appendQuery(query, args, null);
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args, Where<T> where) {
        query.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < values.size(); i++) {
            query.append(i > 0 ? ", " : "");
            values.get(i).appendConditionToQuery(query, args);
        }
        if (where != null) {
            where.appendClauses(query, args);
        }
    }
}
