/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Join): INNER JOIN of a table ON
 * conditions.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class Join<J, T> {

    private final From<T> from;
    private final Class<J> joinTable;
    private final OperatorGroup on = OperatorGroup.nonGroupingClause();

    Join(From<T> from, Class<J> joinTable) {
        this.from = from;
        this.joinTable = joinTable;
    }

    public From<T> on(SQLOperator... conditions) {
        on.andAll(conditions);
        return from;
    }

    void appendJoin(StringBuilder query, List<Object> args) {
        // Always an INNER join in this stub, unlike DBFlow, whose Join also offers LEFT OUTER,
        // CROSS and NATURAL joins.
        query.append(" INNER JOIN ").append(FlowManager.getTableName(joinTable));
        if (on.size() > 0) {
            query.append(" ON ");
            on.appendConditionToQuery(query, args);
        }
    }
}
