/*
 * Callback through which the helper reports a toggled group's row range, given as a start flat
 * position and a row count.
 */
package expandable.listener;

public interface ExpandListener {

    void onChildrenInserted(int startFlatPos, int itemCount);

    void onChildrenRemoved(int startFlatPos, int itemCount);
}
