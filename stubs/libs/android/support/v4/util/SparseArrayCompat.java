// Stand-in for the support library's SparseArrayCompat, which material-calendarview 1.4.3 uses
// as a day cache: AndroidX's SparseArrayCompat under the support-library name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
