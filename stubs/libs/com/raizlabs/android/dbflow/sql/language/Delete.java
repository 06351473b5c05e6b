/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Delete): DELETE of the rows of a
 * table that match its Where.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Delete implements From.Head {

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    @Override
    public void appendHead(StringBuilder query) {
        query.append("DELETE");
    }
}
