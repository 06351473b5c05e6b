/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.WhereBase): what a Where clause
 * is appended to (the FROM of a SELECT or DELETE, or the SET of an UPDATE).
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface WhereBase<T> {

    Class<T> getTable();

    /** Appends the statement with where's clauses (where may be null) in their place. */
    void appendQuery(StringBuilder query, List<Object> args, Where<T> where);
}
