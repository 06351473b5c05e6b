/*
 * Stand-in for DBFlow 4: Model under the minified name d.g.a.a.g.f_2 the code calls. A thin alias:
 * the implementation is com.raizlabs.android.dbflow.structure.Model.
 */
package d.g.a.a.g;

public interface f_2 extends com.raizlabs.android.dbflow.structure.Model {
}
