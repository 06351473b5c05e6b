/*
 * Stand-in for DBFlow 4: SQLOperator under the minified name d.g.a.a.f.f.p_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.SQLOperator.
 */
package d.g.a.a.f.f;

public interface p_2 extends SQLOperator {
}
