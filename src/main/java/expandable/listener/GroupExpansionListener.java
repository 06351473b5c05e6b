/*
 * Receives the affected group object when the adapter reports an expansion or a collapse.
 */
package expandable.listener;

import expandable.model.ExpandableGroup;

public interface GroupExpansionListener {

    public void onGroupExpanded(ExpandableGroup group);
    public void onGroupCollapsed(ExpandableGroup group);

}
