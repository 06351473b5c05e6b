/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.OperatorGroup): conditions joined
 * by AND or OR, in parentheses when it is a clause() nested in another condition. Every name of the
 * class (ConditionGroup, d.g.a.a.f.f.OperatorGroup, n_2) gets the same object, an n_2. Minified
 * names: p = clause, a = and.
 */
package com.raizlabs.android.dbflow.sql.language;

import d.g.a.a.f.f.n_2;

import java.util.ArrayList;
import java.util.List;

public class OperatorGroup implements d.g.a.a.f.f.p_2 {

    private final List<SQLOperator> conditions = new ArrayList<>();
    private final List<String> separators = new ArrayList<>();
    private final boolean useParenthesis;

    protected OperatorGroup(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
    }

    public static n_2 clause() {
        return new n_2(true);
    }

    public static n_2 nonGroupingClause() {
        return new n_2(false);
    }

    public static n_2 p() {
        return clause();
    }

    private n_2 operator(String separator, SQLOperator condition) {
        if (condition != null) {
            separators.add(separator);
            conditions.add(condition);
        }
        return (n_2) this;
    }

    public n_2 and(SQLOperator condition) {
        return operator(" AND ", condition);
    }

    public n_2 or(SQLOperator condition) {
        return operator(" OR ", condition);
    }

    public n_2 andAll(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) {
            and(condition);
        }
        return (n_2) this;
    }

    public n_2 a(SQLOperator condition) {
        return and(condition);
    }

    public int size() {
        return conditions.size();
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        if (conditions.isEmpty()) {
            return;
        }
        if (useParenthesis) {
            query.append('(');
        }
        for (int i = 0; i < conditions.size(); i++) {
            if (i > 0) {
                query.append(separators.get(i));
            }
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (useParenthesis) {
            query.append(')');
        }
    }
}
