/*
 * Shows a filterable list of Bacheca entries in a RecyclerView through FlexibleAdapter.
 * setBachecas clears the list, sorts a copy of the input and passes each entry to addBacheca,
 * which wraps the entries that pass its rules in a BachecaItem2. Each item binds its Bacheca to an
 * ItemBachecaBinding and forwards taps to the item listener. Filtering matches on the title, and
 * onPostFilter then tells the empty listener whether any item is left.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemBachecaBinding;
import eu.dalmelia.classevivastudente.models.students.students.bacheca.Bacheca;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BachecaAdapter extends FlexibleAdapter {
    public interface BachecaEmptyListener {
        void onEmptyChanged(boolean empty);
    }
    public interface BachecaClickListener {
        void onBachecaClick(Bacheca bacheca);
    }

    private BachecaClickListener itemListener;
    private BachecaEmptyListener emptyListener;
    /**
     * Fixed at construction; when true, addBacheca keeps only entries whose isCntValidInRange() is
     * true.
     */
    private boolean onlyValidInRange;

    public BachecaAdapter(boolean onlyValidInRange) {
        super(null);
        this.onlyValidInRange = onlyValidInRange;
    }

    @Override
    protected void onPostFilter() {
        // super.onPostFilter() runs first, so getCurrentItems() is read after it. The empty listener is told on every call,
        // not only when the value changes.
        super.onPostFilter();
        if (emptyListener != null)
            emptyListener.onEmptyChanged(getCurrentItems().isEmpty());
    }

    class BachecaViewHolder extends RecyclerView.ViewHolder {
        ItemBachecaBinding binding;
        BachecaViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Items are matched by the wrapped Bacheca: equals and hashCode both delegate to it, so two
     * wrappers of equal entries count as the same item.
     */
    public class BachecaItem2 extends AbstractFlexibleItem<BachecaViewHolder> implements IFilterable<String> {
        Bacheca bacheca;

        BachecaItem2(Bacheca bacheca) {
            this.bacheca = bacheca;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BachecaItem2 && this.bacheca.equals(((BachecaItem2) o).bacheca);
        }

        @Override
        public int hashCode() {
            return bacheca.hashCode();
        }

        @Override
        public BachecaViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            // The view passed in is not used; a new ItemBachecaBinding is inflated with no parent,
            // and its root becomes the holder's view.
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            ItemBachecaBinding itemBinding = ItemBachecaBinding.inflate(inflater);
            return new BachecaViewHolder(itemBinding.getRoot());
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, BachecaViewHolder holder, int position, List<Object> payloads) {
            // The click listener is attached only if one is set at bind time, and it is checked
            // again on the tap, so clearing it later makes taps do nothing.
            if (itemListener != null)
                holder.itemView.setOnClickListener((view) -> {
                    if (itemListener != null)
                        itemListener.onBachecaClick(this.bacheca);
                });
            holder.binding.setBacheca(this.bacheca);
        }

        @Override
        public boolean filter(String filter) {
            // Only the title is lowercased, so letters in the filter match only if the filter is
            // lowercase too; the test is a plain substring check.
            return this.bacheca.getCntTitle().toLowerCase().contains(filter);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_bacheca;
        }
    }

    public void setItemListener(BachecaClickListener listener) {
        this.itemListener = listener;
    }

    public void setEmptyListener(BachecaEmptyListener listener) {
        this.emptyListener = listener;
    }

    // Deleted entries are skipped; when restricted, only entries valid in range are added
    public void addBacheca(Bacheca bacheca) {
        if (!bacheca.isDeleted()) {
            if (onlyValidInRange && bacheca.isCntValidInRange())
                addItem(new BachecaItem2(bacheca));
            else if (!onlyValidInRange)
                addItem(new BachecaItem2(bacheca));
        }
    }

    public void setBachecas(Collection<Bacheca> bachecas) {
        clear();
        // Sorting a copy leaves the caller's collection unchanged, and entries are added in
        // Bacheca's natural order.
        List<Bacheca> list = new ArrayList<>(bachecas);
        Collections.sort(list, Bacheca::compareTo);
        for(Bacheca b : list)
            addBacheca(b);
    }
}
