/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.database.AndroidDatabase): the
 * DatabaseWrapper over Android's SQLiteDatabase.
 */
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

public class AndroidDatabase implements DatabaseWrapper {

    private final SQLiteDatabase database;

    public AndroidDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void execSQL(String query) {
        database.execSQL(query);
    }

    @Override
    public void beginTransaction() {
        database.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    @Override
    public void endTransaction() {
        database.endTransaction();
    }

    @Override
    public DatabaseStatement compileStatement(String rawQuery) {
        return new AndroidDatabaseStatement(database.compileStatement(rawQuery));
    }

    /**
     * DBFlow 4 takes String[] here and binds every argument as text; this stub takes Object[] and
     * binds numbers, blobs and null with their own SQLite types.
     */
    @Override
    public FlowCursor rawQuery(String query, Object[] bindArgs) {
        Cursor cursor = database.rawQueryWithFactory((db, driver, editTable, program) -> {
            bind(program, bindArgs);
            return new SQLiteCursor(driver, editTable, program);
        }, query, null, null);
        return new FlowCursor(cursor);
    }

    /** Binds each value with its SQLite type: integers, reals, text, blobs or NULL. */
    public static void bind(SQLiteProgram program, Object[] bindArgs) {
        if (bindArgs == null) {
            return;
        }
        for (int i = 0; i < bindArgs.length; i++) {
            Object value = bindArgs[i];
            int index = i + 1;
            if (value == null) {
                program.bindNull(index);
            } else if (value instanceof Float || value instanceof Double) {
                program.bindDouble(index, ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                program.bindLong(index, ((Number) value).longValue());
            } else if (value instanceof byte[]) {
                program.bindBlob(index, (byte[]) value);
            } else {
                program.bindString(index, value.toString());
            }
        }
    }
}
