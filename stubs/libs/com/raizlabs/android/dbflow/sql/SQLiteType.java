/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.SQLiteType): the column types a migration
 * can add.
 */
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
