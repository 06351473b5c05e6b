/*
 * Stand-in for DBFlow 4: IProperty under the minified name d.g.a.a.f.f.w.a the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.IProperty.
 */
package d.g.a.a.f.f.w;

public interface a extends IProperty {
}
