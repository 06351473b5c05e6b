/*
 * Stand-in for DBFlow 4: IConditional under the minified name d.g.a.a.f.f.h_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.IConditional.
 */
package d.g.a.a.f.f;

public interface h_2 extends com.raizlabs.android.dbflow.sql.language.IConditional {
}
