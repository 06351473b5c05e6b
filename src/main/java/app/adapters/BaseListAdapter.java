package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    protected List items = new ArrayList<>();

    /**
     * Add a new item to the end of the adapter.
     *
     * @param item
     *         the item instance
     */
    public void add(final Object item) {
        // Append first so that items.size() - 1 below is the index of the new item.
        items.add(item);

        notifyItemInserted(items.size() - 1);
    }

    /**
     * Returns the number of items in the adapter.
     *
     * @return the item count
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes all items from the adapter.
     */
    public void clear() {
        items.clear();

        // Every position goes away at once, so a single whole-list change is sent instead of
        // per-item ranges.
        notifyDataSetChanged();
    }

    /**
     * Returns the item at the specified position.
     *
     * @param i
     *         the index of the item
     *
     * @return the item
     */
    public Object get(final int i) {
        return items.get(i);
    }


    /**
     * Removes the item at the specified position.
     *
     * @param i
     *         the index of the item to remove
     *
     * @return the item
     */
    public Object remove(final int i) {
        // An out-of-range index throws here, before any notification is sent.
        final Object item = items.remove(i);

        notifyItemRemoved(i);

        return item;
    }

    /**
     * Appends the specified list of items to the adapter.
     *
     * @param list
     *         the list of items
     */
    public void addAll(final Collection list) {
        items.addAll(list);

        // The range starts at the old size. With 3 items and 2 added, size is 5, so positions 3
        // and 4 are reported.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }
}
