/*
 * Stand-in for DBFlow 4: DatabaseStatement (structure.database) under the name d.g.a.a.g.l.g_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.structure.database.DatabaseStatement.
 */
package d.g.a.a.g.l;

public interface g_2 extends DatabaseStatement {
}
