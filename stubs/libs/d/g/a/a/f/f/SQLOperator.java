/*
 * Stand-in for DBFlow 4: SQLOperator under the name d.g.a.a.f.f.SQLOperator the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.SQLOperator.
 */
package d.g.a.a.f.f;

public interface SQLOperator extends com.raizlabs.android.dbflow.sql.language.SQLOperator {
}
