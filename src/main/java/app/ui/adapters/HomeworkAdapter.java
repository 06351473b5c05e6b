/*
 * Shows homework in one section under a blank header, sorted and filterable through
 * FlexibleAdapter. setHomeworks clears the list, creates one EmptyHeaderItem and inserts each
 * homework into its section with the shared comparator, which relies on both item types
 * implementing Comparable. Each HomeworkItem binds its Homework, picks a checked or unchecked icon
 * and forwards taps to the click listener. After filtering, the empty listener learns whether any
 * item is left.
 */
package app.ui.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.EmptyHeaderBinding;
import eu.dalmelia.classevivastudente.databinding.ItemHomeworkBinding;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

import eu.davidea.flexibleadapter.items.AbstractSectionableItem;

import java.util.Comparator;
import java.util.List;

public class HomeworkAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    public interface HomeworkClickListener {
        void onHomeworkClick(Homework homework);
    }

    public interface HomeworkEmptyListener {
        void onEmptyChanged(boolean empty);
    }

    private HomeworkClickListener clickListener;
    private HomeworkEmptyListener emptyListener;

    /**
     * The cast works because EmptyHeaderItem and HomeworkItem, the two item types added here, both
     * implement Comparable over IFlexible.
     */
    private Comparator<eu.davidea.flexibleadapter.items.IFlexible> comparator = (h1, h2) -> {
        return ((Comparable)h1).compareTo(h2);
    };

    @Override
    protected void onPostFilter() {
        super.onPostFilter();
        if (emptyListener != null)
            emptyListener.onEmptyChanged(getCurrentItems().isEmpty());
    }

    /**
     * A header with no data: it binds nothing and exists only to give homework items a section to
     * belong to.
     */
    class EmptyHeaderItem extends eu.davidea.flexibleadapter.items.AbstractHeaderItem<EmptyHeaderItem.EmptyHeaderViewHolder> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible>  {
        class EmptyHeaderViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            EmptyHeaderBinding binding;
            EmptyHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);
                binding = DataBindingUtil.bind(view);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.empty_header;
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible t) {
            // The header compares lower than any other item, so it goes before every homework;
            // against another header it returns 1.
            if (t instanceof EmptyHeaderItem)
                return 1;
            return -1;
        }

        @Override
        public boolean equals(Object o) {
            // All header instances are equal to one another.
            return o instanceof EmptyHeaderItem;
        }


        @Override
        public EmptyHeaderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
            return new EmptyHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter, EmptyHeaderViewHolder holder, int position, List<Object> payloads) { }
    }

    public class HomeworkItem extends AbstractSectionableItem<HomeworkItem.HomeworkViewHolder, EmptyHeaderItem> implements Comparable<eu.davidea.flexibleadapter.items.IFlexible>, eu.davidea.flexibleadapter.items.IFilterable<String> {
        Homework homework;

        class HomeworkViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemHomeworkBinding binding;
            HomeworkViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);
                binding = DataBindingUtil.bind(view);
            }
        }

        HomeworkItem(EmptyHeaderItem item, Homework homework) {
            super(item);
            this.homework = homework;
        }

        @Override
        public int compareTo(eu.davidea.flexibleadapter.items.IFlexible t) {
            // Two homework items follow Homework's natural order; against the header a homework
            // always compares higher, so it lands after it.
            if (t instanceof HomeworkItem)
                return homework.compareTo(((HomeworkItem) t).homework);
            return 1;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof HomeworkItem && homework.equals(((HomeworkItem) o).homework);
        }

        @Override
        public HomeworkViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
            return new HomeworkViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter, HomeworkViewHolder holder, int position, List<Object> payloads) {
            holder.binding.setHomework(homework);
            // The checked icon needs both a finished homework and no new messages; for example, a
            // homework that is done but has new messages still shows the unchecked icon.
            if (homework.isHomeworkDone() && !homework.isNewMessages())
                holder.binding.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.compiti_checked));
            else
                holder.binding.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.compiti_notchecked));
            // The tap handler is set on every bind and checks the listener at tap time, so a
            // listener set after binding still gets clicks.
            holder.itemView.setOnClickListener((view) -> {
                if (clickListener != null)
                    clickListener.onHomeworkClick(homework);
            });
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_homework;
        }

        @Override
        public boolean filter(String filter) {
            // The teacher name is lowercased with no null check, so it must be present, while the
            // subject is optional. The filter is matched as a substring and is not lowercased
            // here.
            return this.homework.getTeacherName().toLowerCase().contains(filter) || (this.homework.getSubjectDesc() != null && this.homework.getSubjectDesc().toLowerCase().contains(filter));
        }
    }

    public HomeworkAdapter() {
        super(null);
    }

    public void setHomeworks(List<Homework> homeworks) {
        clear();
        // A new header is made on each call, so all homework from one call share a single section.
        EmptyHeaderItem base = new EmptyHeaderItem();
        // A null list leaves the adapter cleared and empty.
        if (homeworks != null)
            for (Homework h : homeworks)
                addItemToSection(new HomeworkItem(base, h), base, comparator);
    }

    public void setClickListener(HomeworkClickListener listener) {
        this.clickListener = listener;
    }

    public void setEmptyListener(HomeworkEmptyListener listener) {
        this.emptyListener = listener;
    }
}
