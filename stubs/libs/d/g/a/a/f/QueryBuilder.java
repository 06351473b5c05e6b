/*
 * Stand-in for DBFlow 4: QueryBuilder under the name d.g.a.a.f.QueryBuilder the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.QueryBuilder.
 */
package d.g.a.a.f;

public class QueryBuilder extends com.raizlabs.android.dbflow.sql.QueryBuilder {
}
