/*
 * Stand-in for DBFlow 4: SQLite (sql.language) under the name com.raizlabs.android.dbflow.sql.SQLite
 * the code calls. A thin alias: the implementation is
 * com.raizlabs.android.dbflow.sql.language.SQLite.
 */
package com.raizlabs.android.dbflow.sql;

public class SQLite extends com.raizlabs.android.dbflow.sql.language.SQLite {
}
