package app.adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected List<T> items = new ArrayList<>();

    /**
     * Add a new item to the end of the adapter.
     *
     * @param item
     *         the item instance
     */
    public void add(final T item) {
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
    public T get(final int i) {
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
    public T remove(final int i) {
        // An out-of-range index throws here, before any notification is sent.
        final T item = items.remove(i);

        notifyItemRemoved(i);

        return item;
    }

    /**
     * Appends the specified list of items to the adapter.
     *
     * @param list
     *         the list of items
     */
    public void addAll(final Collection<? extends T> list) {
        items.addAll(list);

        // The range starts at the old size. With 3 items and 2 added, size is 5, so positions 3
        // and 4 are reported.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }
}
