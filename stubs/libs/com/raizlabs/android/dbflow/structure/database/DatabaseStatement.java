/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.DatabaseStatement): a
 * compiled statement of the database. Implemented over SQLiteStatement by AndroidDatabaseStatement.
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

    /**
     * A Float or Double is bound as a double here, while DBFlow's bindNumberOrNull binds every
     * number through longValue.
     */
    default void bindNumberOrNull(int index, Number value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Float || value instanceof Double) {
            bindDouble(index, value.doubleValue());
        } else {
            bindLong(index, value.longValue());
        }
    }
}
