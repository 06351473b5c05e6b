/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.SQLOperator): one condition of a
 * WHERE, ON or SET clause.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * DBFlow 4 writes each value straight into the SQL text; this stub puts a ? there and collects the
 * value in args.
 */
public interface SQLOperator {

    /** Appends the condition's SQL to query, with a ? for each value, and adds the values to args. */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
