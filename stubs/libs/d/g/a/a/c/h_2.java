/*
 * Stand-in for DBFlow 4: TypeConverter under the minified name d.g.a.a.c.h_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.converter.TypeConverter.
 */
package d.g.a.a.c;

public abstract class h_2<DataClass, ModelClass> extends TypeConverter<DataClass, ModelClass> {
}
