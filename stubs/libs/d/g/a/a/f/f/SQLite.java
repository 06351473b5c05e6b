/*
 * Stand-in for DBFlow 4: SQLite under the name d.g.a.a.f.f.SQLite the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.SQLite.
 */
package d.g.a.a.f.f;

public class SQLite extends com.raizlabs.android.dbflow.sql.SQLite {
}
