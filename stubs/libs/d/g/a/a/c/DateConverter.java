/*
 * Stand-in for DBFlow 4: DateConverter under the name d.g.a.a.c.DateConverter the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.converter.DateConverter.
 */
package d.g.a.a.c;

public class DateConverter extends com.raizlabs.android.dbflow.converter.DateConverter {
}
