package app.ui.adapters;

import android.view.View;

import androidx.databinding.f_2;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.EmptyHeaderBinding;
import eu.dalmelia.classevivastudente.databinding.ItemHomeworkBinding;
import eu.dalmelia.classevivastudente.models.students.compiti.Homework;

import g.a.a.l.e_2;

import java.util.Comparator;
import java.util.List;

/**
 * Every homework row hangs under one EmptyHeaderItem, whose row binds nothing. Order comes from
 * comparator.
 */
public class HomeworkAdapter extends g.a.a.b {
    public interface HomeworkClickListener {
        void onHomeworkClick(Homework homework);
    }

    public interface HomeworkEmptyListener {
        void onEmptyChanged(boolean empty);
    }

    private HomeworkClickListener clickListener;
    private HomeworkEmptyListener emptyListener;

    /**
     * Both arguments are cast to Comparable, so every item sorted with this comparator must
     * implement it. EmptyHeaderItem and HomeworkItem both do.
     */
    private Comparator<g.a.a.l.h_2> comparator = (h1, h2) -> {
        return ((Comparable)h1).compareTo(h2);
    };

    @Override
    protected void I() {
        super.I();
        if (emptyListener != null)
            emptyListener.onEmptyChanged(u().isEmpty());
    }

    class EmptyHeaderItem extends g.a.a.l.d_2<EmptyHeaderItem.EmptyHeaderViewHolder> implements Comparable<g.a.a.l.h_2>  {
        class EmptyHeaderViewHolder extends g.a.b.c_2 {
            EmptyHeaderBinding binding;
            EmptyHeaderViewHolder(View view, g.a.a.b adapter) {
                super(view, adapter);
                binding = f_2.a(view);
            }
        }

        @Override
        public int i() {
            return R.layout.empty_header;
        }

        /**
         * Returns 1 against any EmptyHeaderItem and -1 against anything else, so the header sorts
         * before every homework. HomeworkItem returns 1 against non-homework items, which agrees
         * with this.
         */
        @Override
        public int compareTo(g.a.a.l.h_2 t) {
            if (t instanceof EmptyHeaderItem)
                return 1;
            return -1;
        }

        @Override
        public boolean equals(Object o) {
            // Any two EmptyHeaderItems are equal, so the new header made on each setHomeworks call
            // equals the previous one.
            return o instanceof EmptyHeaderItem;
        }


        @Override
        public EmptyHeaderViewHolder a(View view, g.a.a.b<g.a.a.l.h_2> adapter) {
            return new EmptyHeaderViewHolder(view, adapter);
        }

        @Override
        public void a(g.a.a.b<g.a.a.l.h_2> adapter, EmptyHeaderViewHolder holder, int position, List<Object> payloads) { }
    }

    public class HomeworkItem extends e_2<HomeworkItem.HomeworkViewHolder, EmptyHeaderItem> implements Comparable<g.a.a.l.h_2>, g.a.a.l.g_2<String> {
        Homework homework;

        class HomeworkViewHolder extends g.a.b.c_2 {
            ItemHomeworkBinding binding;
            HomeworkViewHolder(View view, g.a.a.b adapter) {
                super(view, adapter);
                binding = f_2.a(view);
            }
        }

        HomeworkItem(EmptyHeaderItem item, Homework homework) {
            super(item);
            this.homework = homework;
        }

        @Override
        public int compareTo(g.a.a.l.h_2 t) {
            // Homework rows are ordered by Homework.compareTo.
            if (t instanceof HomeworkItem)
                return homework.compareTo(((HomeworkItem) t).homework);
            return 1;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof HomeworkItem && homework.equals(((HomeworkItem) o).homework);
        }

        @Override
        public HomeworkViewHolder a(View view, g.a.a.b<g.a.a.l.h_2> adapter) {
            return new HomeworkViewHolder(view, adapter);
        }

        @Override
        public void a(g.a.a.b<g.a.a.l.h_2> adapter, HomeworkViewHolder holder, int position, List<Object> payloads) {
            holder.binding.setHomework(homework);
            // The checked icon shows only when the homework is done and has no new messages. A
            // done homework with new messages shows unchecked.
            if (homework.isHomeworkDone() && !homework.isNewMessages())
                holder.binding.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.compiti_checked));
            else
                holder.binding.icon.setImageDrawable(holder.itemView.getContext().getResources().getDrawable(R.drawable.compiti_notchecked));
            // The handler is always attached and the listener is read at click time, so a listener
            // set after binding still receives clicks.
            holder.itemView.setOnClickListener((view) -> {
                if (clickListener != null)
                    clickListener.onHomeworkClick(homework);
            });
        }

        @Override
        public int i() {
            return R.layout.item_homework;
        }

        @Override
        public boolean a(String filter) {
            // getTeacherName() must not be null. A null subject simply doesn't match.
            return this.homework.getTeacherName().toLowerCase().contains(filter) || (this.homework.getSubjectDesc() != null && this.homework.getSubjectDesc().toLowerCase().contains(filter));
        }
    }

    public HomeworkAdapter() {
        super(null);
    }

    public void setHomeworks(List<Homework> homeworks) {
        p();
        EmptyHeaderItem base = new EmptyHeaderItem();
        // A null list adds no homework.
        if (homeworks != null)
            for (Homework h : homeworks)
                a(new HomeworkItem(base, h), base, comparator);
    }

    public void setClickListener(HomeworkClickListener listener) {
        this.clickListener = listener;
    }

    public void setEmptyListener(HomeworkEmptyListener listener) {
        this.emptyListener = listener;
    }
}
