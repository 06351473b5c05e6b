/*
 * Handles a header click by flat position and returns the group's state before the toggle.
 */
package expandable.listener;

public interface GroupClickListener {

    boolean onGroupClick(int flatPos);
}
