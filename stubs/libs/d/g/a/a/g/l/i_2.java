/*
 * Stand-in for DBFlow 4: DatabaseWrapper (structure.database) under the name d.g.a.a.g.l.i_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.structure.database.DatabaseWrapper.
 */
package d.g.a.a.g.l;

public interface i_2 extends DatabaseWrapper {
}
