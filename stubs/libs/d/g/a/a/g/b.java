/*
 * Stand-in for DBFlow 4: BaseModel under the minified name d.g.a.a.g.b the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.structure.BaseModel.
 */
package d.g.a.a.g;

public class b extends com.raizlabs.android.dbflow.structure.BaseModel {
}
