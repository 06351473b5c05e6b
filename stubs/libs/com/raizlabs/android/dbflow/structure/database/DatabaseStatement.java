/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.DatabaseStatement): a
 * compiled statement of the database; the minified names the generated tables call (a, b) are
 * the same binders. Implemented over SQLiteStatement by AndroidDatabaseStatement.
 */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseStatement {

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindNull(int index);

    long executeInsert();

    long executeUpdateDelete();

    long simpleQueryForLong();

    void close();

    default void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    default void bindNumberOrNull(int index, Number value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Float || value instanceof Double) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }

    /** bindLong */
    default void a(int index, long value) {
        bindLong(index, value);
    }

    /** bindDouble */
    default void a(int index, double value) {
        bindDouble(index, value);
    }

    /** bindString */
    default void a(int index, String value) {
        bindString(index, value);
    }

    /** bindNumberOrNull */
    default void a(int index, Number value) {
        bindNumberOrNull(index, value);
    }

    /** bindNull */
    default void a(int index) {
        bindNull(index);
    }

    /** bindStringOrNull */
    default void b(int index, String value) {
        bindStringOrNull(index, value);
    }
}
