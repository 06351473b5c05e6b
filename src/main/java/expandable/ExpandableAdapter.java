/*
 * RecyclerView adapter that shows groups and their children as one flat list. The ExpandableList
 * maps each flat position to a group header or a child row. The ExpandCollapseHelper flips the
 * expanded flags and calls back into this adapter, which turns each reported range into an insert
 * or remove notification. Subclasses only create and bind the two holder kinds.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import expandable.holder.ChildViewHolder;
import expandable.holder.GroupViewHolder;
import expandable.listener.ExpandListener;
import expandable.listener.GroupClickListener;
import expandable.listener.GroupExpansionListener;
import expandable.model.ExpandableGroup;
import expandable.model.ExpandableList;
import expandable.model.ExpandableListPosition;

import java.util.List;

public abstract class ExpandableAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder> extends RecyclerView.Adapter
        implements ExpandListener, GroupClickListener {
    /**
     * These values equal ExpandableListPosition.GROUP and CHILD, but the mapping is made
     * explicitly in getItemViewType.
     */
    private static final int TYPE_GROUP = 2, TYPE_CHILD = 1;
    private GroupExpansionListener groupExpansionListener;
    private GroupClickListener groupClickListener;
    private ExpandCollapseHelper helper;

    protected ExpandableList expandableList;

    /**
     * All groups start collapsed, so the first count is simply the number of groups; the helper
     * reports changes back to this adapter.
     */
    public ExpandableAdapter(List<? extends ExpandableGroup> groups) {
        this.expandableList = new ExpandableList(groups);
        helper = new ExpandCollapseHelper(expandableList, this);
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                GVH gvh = onCreateGroupViewHolder(parent, viewType);
                // Makes header clicks reach onGroupClick on this adapter, which toggles the group.
                gvh.setGroupClickListener(this);
                return gvh;
            case TYPE_CHILD:
                return onCreateChildViewHolder(parent, viewType);
            default:
                throw new IllegalArgumentException("viewType is not valid");
        }
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int flatPosition) {
        // The position is resolved again on every bind, so the group and child index always
        // reflect the current expanded flags.
        ExpandableListPosition listPosition = expandableList.getFlatItem(flatPosition);
        ExpandableGroup group = expandableList.getGroup(listPosition);
        switch (listPosition.type) {
            case ExpandableListPosition.CHILD:
                onBindChildViewHolder((CVH) holder, flatPosition, group, listPosition.childPos);
                break;
            case ExpandableListPosition.GROUP:
                onBindGroupViewHolder((GVH) holder, flatPosition, group);
                break;
        }
    }

    @Override

    public int getItemViewType(int flatPos) {
        ExpandableListPosition listPosition = expandableList.getFlatItem(flatPos);
        switch (listPosition.type) {
            case ExpandableListPosition.CHILD:
                return TYPE_CHILD;
            case ExpandableListPosition.GROUP:
                return TYPE_GROUP;
        }
        // getFlatItem only produces CHILD or GROUP, so -1 appears only for a position with any
        // other type, which onCreateViewHolder would reject.
        return -1;
    }

    @Override
    public int getItemCount() {
        return expandableList.getItemCount2();
    }

    /**
     * Reached when a group expands, with flatPos at the first child row; after the expand that row
     * belongs to the group, so getFlatItem finds it. A group with zero items causes no
     * notification and no listener call.
     */
    @Override
    public void onChildrenRemoved(int flatPos, int childrenCount) {
        if (childrenCount > 0) {
            notifyItemRangeInserted(flatPos, childrenCount);
            if (groupExpansionListener != null) {
                int groupIndex = expandableList.getFlatItem(flatPos).groupPos;
                groupExpansionListener.onGroupCollapsed(getGroups().get(groupIndex));
            }
        }
    }


    /**
     * Reached when a group collapses; after the collapse, flatPos - 1 is the group's header row,
     * which is used to find the group index.
     */
    @Override
    public void onChildrenInserted(int flatPos, int groupSize) {
        if (groupSize > 0) {
            notifyItemRangeRemoved(flatPos, groupSize);
            if (groupExpansionListener != null) {
                int groupIndex = expandableList.getFlatItem(flatPos - 1).groupPos;
                groupExpansionListener.onGroupExpanded(getGroups().get(groupIndex));
            }
        }
    }
    public List<? extends ExpandableGroup> getGroups() {
        return expandableList.groups;
    }

    public boolean isGroupExpanded(int flatPos) {
        return helper.isGroupExpanded(flatPos);
    }

    /**
     * The optional listener sees the click before the toggle; the return value is the state before
     * the toggle.
     */
    @Override
    public boolean onGroupClick(int flatPos) {
        if (groupClickListener != null) {
            groupClickListener.onGroupClick(flatPos);
        }
        return helper.toggleGroup(flatPos);
    }


}
