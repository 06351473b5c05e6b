/*
 * Stand-in for DBFlow 4: AutoIncrementModelSaver under the minified name d.g.a.a.f.i.a the code
 * calls. A thin alias: the implementation is
 * com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver.
 */
package d.g.a.a.f.i;

public class a<T> extends com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver<T> {
}
