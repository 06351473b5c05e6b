/*
 * Stand-in for DBFlow 4: IProperty under the name d.g.a.a.f.f.w.IProperty the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.property.IProperty.
 */
package d.g.a.a.f.f.w;

public interface IProperty extends com.raizlabs.android.dbflow.sql.language.property.IProperty {
}
