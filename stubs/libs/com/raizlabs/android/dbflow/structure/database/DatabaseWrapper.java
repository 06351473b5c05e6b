/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.DatabaseWrapper): the open
 * database handed to adapters, queries and migrations. Implemented over SQLiteDatabase by
 * AndroidDatabase.
 */
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseWrapper {

    void execSQL(String query);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    /** A compiled statement whose values are bound afterwards. */
    DatabaseStatement compileStatement(String rawQuery);

    /** Runs a query; each value of bindArgs is bound to its ? with its own SQLite type. */
    FlowCursor rawQuery(String query, Object[] bindArgs);
}
