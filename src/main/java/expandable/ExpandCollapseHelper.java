/*
 * Toggles a group's expanded flag in the shared ExpandableList and reports the affected rows to an
 * ExpandListener. Each reported range starts one row after the group header, which getFlatPosition
 * locates, and spans the group's item count.
 */
package expandable;

import expandable.listener.ExpandListener;
import expandable.model.ExpandableList;
import expandable.model.ExpandableListPosition;

public class ExpandCollapseHelper {
    private ExpandableList expandableList;
    private ExpandListener listener;

    public ExpandCollapseHelper(ExpandableList expandableList, ExpandListener listener) {
        this.expandableList = expandableList;
        this.listener = listener;
    }

    /**
     * Reports through onChildrenInserted; the adapter's version of that method removes the rows,
     * so collapsing removes them.
     */
    private void collapseGroup(ExpandableListPosition groupPos) {
        expandableList.expanded[groupPos.groupPos] = false;
        if (listener != null) {
            listener.onChildrenInserted(expandableList.getFlatPosition(groupPos) + 1,
                    expandableList.getGroup(groupPos).getItemCount());
        }
    }

    private void expandGroup(ExpandableListPosition groupPos) {
        expandableList.expanded[groupPos.groupPos] = true;
        if (listener != null) {
            listener.onChildrenRemoved(expandableList.getFlatPosition(groupPos) + 1,
                    expandableList.getGroup(groupPos).getItemCount());
        }
    }

    public boolean isGroupExpanded(int flatPos) {
        ExpandableListPosition groupPos = expandableList.getFlatItem(flatPos);
        return expandableList.expanded[groupPos.groupPos];
    }

    /**
     * Returns the state before the toggle: true means the group was expanded and has just
     * collapsed.
     */
    public boolean toggleGroup(int flatPos) {
        ExpandableListPosition groupPos = expandableList.getFlatItem(flatPos);
        boolean expanded = expandableList.expanded[groupPos.groupPos];
        if (expanded) {
            collapseGroup(groupPos);
        } else {
            expandGroup(groupPos);
        }
        return expanded;
    }
}
