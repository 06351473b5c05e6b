/*
 * Stand-in for DBFlow 4: SQLite under the minified name d.g.a.a.f.f.q_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.SQLite.
 */
package d.g.a.a.f.f;

public class q_2 extends SQLite {
}
