/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Update): UPDATE of a table.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {

    private final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public Set<T> set(SQLOperator... conditions) {
        return new Set<>(table, conditions);
    }
}
