/*
 * Stand-in for DBFlow 4: ModelSaver under the minified name d.g.a.a.f.i.c_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.saveable.ModelSaver.
 */
package d.g.a.a.f.i;

public class c_2<T> extends com.raizlabs.android.dbflow.sql.saveable.ModelSaver<T> {
}
