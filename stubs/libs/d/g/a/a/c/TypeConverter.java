/*
 * Stand-in for DBFlow 4: TypeConverter under the name d.g.a.a.c.TypeConverter the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.converter.TypeConverter.
 */
package d.g.a.a.c;

public abstract class TypeConverter<DataClass, ModelClass>
        extends com.raizlabs.android.dbflow.converter.TypeConverter<DataClass, ModelClass> {
}
