/*
 * Describes one flat row by its type, group index, child index (-1 for a header) and flat index.
 * obtain reuses an instance from a static pool when one is present and otherwise allocates a new
 * one, then overwrites all four fields. equals and hashCode both use those same four fields.
 */
package expandable.model;

import java.util.ArrayList;

public class ExpandableListPosition {
    public static final int CHILD = 1;
    public static final int GROUP = 2;
    /**
     * Access is synchronized on the pool itself, so two threads can never remove the same
     * instance.
     */
    private static ArrayList<ExpandableListPosition> pool = new ArrayList<>(5);
    public int type;
    public int groupPos;
    public int childPos;
    int flatListPos;

    private ExpandableListPosition() {

    }

    public static ExpandableListPosition obtain(int type, int groupPos, int childPos, int flatListPos) {
        ExpandableListPosition elp = ExpandableListPosition.obtainFromPool();
        elp.type = type;
        elp.groupPos = groupPos;
        elp.childPos = childPos;
        elp.flatListPos = flatListPos;
        return elp;
    }

    private static ExpandableListPosition obtainFromPool() {
        synchronized (pool) {
            if (pool.size() <= 0) {
                return new ExpandableListPosition();
            }
            ExpandableListPosition elp = pool.remove(0);
            elp.reset();
            return elp;
        }

    }

    private void reset() {
        groupPos = 0;
        childPos = 0;
        flatListPos = 0;
        type = 0;
    }

    /**
     * Requires the exact same class, not a subclass, and all four fields to be equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || (ExpandableListPosition.class != obj.getClass())) {
            return false;
        }
        ExpandableListPosition position = (ExpandableListPosition) obj;
        if (groupPos != position.groupPos)
            return false;
        if (childPos != position.childPos)
            return false;
        if (flatListPos != position.flatListPos)
            return false;
        else if (type != position.type) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same four fields that equals compares, so equal positions always hash alike.
     */
    @Override
    public int hashCode() {
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}
