/*
 * Stand-in for DBFlow 4: DateConverter under the minified name d.g.a.a.c.f_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.converter.DateConverter.
 */
package d.g.a.a.c;

public class f_2 extends DateConverter {
}
