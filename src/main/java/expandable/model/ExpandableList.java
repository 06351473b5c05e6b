/*
 * Lays groups out as flat rows: each group is one header row, followed by its items when its
 * expanded flag is set. Each lookup walks the groups from the start, so its cost grows with the
 * number of groups.
 */
package expandable.model;

import java.util.List;

public class ExpandableList {
    public boolean[] expanded;
    public List<? extends ExpandableGroup> groups;

    public ExpandableList(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        expanded = new boolean[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            expanded[i] = false;

        }


    }

    /**
     * Rows taken by one group: the header, plus its items when expanded. For example, an expanded
     * group of 3 items takes 4 rows.
     */
    private int getChildCount(int groupIndex) {
        int childCount = 0;
        if (expanded[groupIndex]) {
             childCount = 1 + groups.get(groupIndex).getItemCount();
        } else {
            childCount = 1;
        }
        return childCount;
    }

    public int getItemCount2() {
        int itemCount = 0;
        for (int i = 0; i < groups.size(); i++) {
            itemCount += getChildCount(i);
        }
        return itemCount;
    }

    /**
     * Example: groups of 2 and 3 items with only group 0 expanded give rows G0, c0, c1, G1. For
     * flatPos 2, group 0 takes 3 rows and remaining 2 is below 3, which gives CHILD with childPos
     * 1. For flatPos 3, remaining drops to 0 at group 1, which gives GROUP 1.
     */
    public ExpandableListPosition getFlatItem(int flatPos) {
        int remaining = flatPos;

        for (int i = 0; i < groups.size(); i++) {
            int childCount = getChildCount(i);

            if (remaining == 0) {
                return ExpandableListPosition.obtain(ExpandableListPosition.GROUP, i, -1, flatPos);
            } else if (remaining < childCount) {
                return ExpandableListPosition.obtain(ExpandableListPosition.CHILD, i, remaining - 1, flatPos);
            }

            remaining -= childCount;
        }
        // Reached when flatPos is at or beyond the total row count.
        throw new RuntimeException("Unknown state");

    }

    /**
     * Returns the header row of the group by adding up the rows of every earlier group.
     */
    public int getFlatPosition(ExpandableListPosition flatPos) {
        int startPosition = 0;
        int groupPos = flatPos.groupPos;
        for (int i = 0; i < groupPos; i++) {
            startPosition += getChildCount(i);
        }
        return startPosition;
    }

    public ExpandableGroup getGroup(ExpandableListPosition position) {
        return groups.get(position.groupPos);
    }
}
