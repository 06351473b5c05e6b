/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.From): the table of a SELECT or
 * DELETE, with its joins.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class From<T> extends BaseModelQueriable<T> implements WhereBase<T> {

    /** The statement a FROM belongs to: a Select or a Delete. */
    public interface Head {
        void appendHead(StringBuilder query);
    }

    private final Head head;
    private final List<Join<?, T>> joins = new ArrayList<>();

    public From(Head head, Class<T> table) {
        super(table);
        this.head = head;
    }

    public <J> Join<J, T> innerJoin(Class<J> joinTable) {
        Join<J, T> join = new Join<>(this, joinTable);
        joins.add(join);
        return join;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    @Override
    protected void appendQuery(StringBuilder query, List<Object> args) {
        appendQuery(query, args, null);
    }

    @Override
    public void appendQuery(StringBuilder query, List<Object> args, Where<T> where) {
        String tableName = FlowManager.getTableName(table);
        // SQLite has no DELETE ... JOIN: the rows of the table that have a join partner are
        // deleted through their rowid.
        boolean deleteJoined = head instanceof Delete && !joins.isEmpty();
        if (deleteJoined) {
            query.append("DELETE FROM ").append(tableName).append(" WHERE rowid IN (SELECT ")
                    .append(tableName).append(".rowid");
        } else {
            head.appendHead(query);
        }
        query.append(" FROM ").append(tableName);
        for (Join<?, T> join : joins) {
            join.appendJoin(query, args);
        }
        if (where != null) {
            where.appendClauses(query, args);
        }
        if (deleteJoined) {
            query.append(')');
        }
    }
}
