/*
 * Keeps the title and list as passed, without copying, so later changes to the caller's list show
 * here; getItemCount treats a null list as empty.
 */
package expandable.model;

import java.util.List;

/**
 * A titled group of items: the header row of an ExpandableAdapter and the child rows below it.
 */
public class ExpandableGroup<T> {
    private String title;
    private List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
