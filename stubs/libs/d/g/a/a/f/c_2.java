/*
 * Stand-in for DBFlow 4: QueryBuilder under the minified name d.g.a.a.f.c_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.QueryBuilder.
 */
package d.g.a.a.f;

public class c_2 extends QueryBuilder {
}
