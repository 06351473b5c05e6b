/*
 * Shows teachers as a list grouped into sections, with one header item for each distinct prefix
 * character returned by MyTeacher.getPrefix. setTeachers clears the adapter, then creates or
 * reuses the header for each teacher's prefix and adds a TeacherItem under it. The inserts pass a
 * comparator that calls each item's own compareTo, giving header-letter order first and Teacher
 * ordering within a section. Binding sets the row's data-binding variable, attaches the optional
 * click listener, and loads the avatar on a background thread. The loaded avatar is posted back to
 * the main thread.
 */
package app.adapters.people;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemHeaderPeopleBinding;
import eu.dalmelia.classevivastudente.databinding.ItemPeopleBinding;
import eu.dalmelia.classevivastudente.misc.ImageFileLoader;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TeachersAdapter extends FlexibleAdapter {
    /**
     * Read when each row is bound; if it is null at that moment, the row gets no click handler.
     */
    private OnTeacherClickListener listener;
    /* Orders items by their own compareTo implementation */
    private Comparator<IFlexible> comparator = (left, right) -> ((Comparable<IFlexible>) left).compareTo(right);

    public TeachersAdapter() {
        super(null);
    }

    /**
     * Set the list of teachers and group them by prefix.
     *
     * @param data
     *         the teachers list
     */
    public void setTeachers(final List<MyTeacher> data) {
        // Removes any earlier teachers and headers, so each call replaces the whole list instead
        // of appending to it.
        clear();

        // Rebuilt on every call, so headers from an earlier list are never reused.
        final Map<Character, TeacherHeaderItem> headersMap = new HashMap<>();

        if (data != null && !data.isEmpty()) {
            /* Group teachers by prefix */
            for (final MyTeacher teacher : data) {
                final char prefix = teacher.getPrefix();
                TeacherHeaderItem header = headersMap.get(prefix);

                // The first teacher with a given prefix creates that prefix's header, and later
                // teachers with the same prefix share it.
                if (!headersMap.containsKey(prefix)) {
                    header = new TeacherHeaderItem(prefix);
                    headersMap.put(prefix, header);
                }

                // The comparator lets the library choose the item's position within its section
                // from compareTo.
                addItemToSection(new TeacherItem(header, teacher), header, comparator);
            }
        }

        // Headers are shown from the first display and stick to the top while the list scrolls.
        setDisplayHeadersAtStartUp(true);

        setStickyHeaders(true);
    }

    /**
     * Set the callback for teacher click.
     *
     * @param listener
     *         the callback instance
     */
    public void setOnTeacherClickListener(final OnTeacherClickListener listener) {
        this.listener = listener;
    }

    /**
     * Interface definition for teacher click listener.
     */
    public interface OnTeacherClickListener {
        /**
         * Called when a teacher is clicked.
         *
         * @param teacher
         *         teacher clicked
         */
        void onTeacherClick(final MyTeacher teacher);
    }

    class TeacherHeaderItem extends AbstractHeaderItem<TeacherHeaderItem.TeacherHeaderViewHolder> implements Comparable<IFlexible> {
        private Character letter;

        TeacherHeaderItem(final Character letter) {
            super();

            this.letter = letter;
        }

        @Override
        public int compareTo(final IFlexible o) {
            if (o instanceof TeacherHeaderItem) {
                final TeacherHeaderItem other = (TeacherHeaderItem) o;

                // Letters compare by char difference. For example, 'D' against 'B' gives 2, so the
                // 'D' header comes after the 'B' header.
                return letter.compareTo(other.letter);
            }

            // A non-header item gets -1, so the header is ordered before it.
            return -1;
        }

        @Override
        public boolean equals(final Object obj) {
            return obj instanceof TeacherHeaderItem && letter == ((TeacherHeaderItem) obj).letter;
        }

        @Override
        public TeacherHeaderViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new TeacherHeaderViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final TeacherHeaderViewHolder holder, final int position, final List<Object> payloads) {
            // Renders the prefix as a single character using %c.
            holder.binding.text.setText(String.format(Locale.getDefault(), "%c", letter));
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_header_people;
        }

        class TeacherHeaderViewHolder extends FlexibleViewHolder {
            ItemHeaderPeopleBinding binding;

            TeacherHeaderViewHolder(final View view, final FlexibleAdapter adapter) {
                super(view, adapter);

                binding = DataBindingUtil.bind(view);
            }
        }
    }

    class TeacherItem extends AbstractSectionableItem<TeacherItem.TeacherViewHolder, TeacherHeaderItem> implements Comparable<IFlexible> {
        private MyTeacher teacher;

        TeacherItem(final TeacherHeaderItem header, final MyTeacher teacher) {
            super(header);

            this.teacher = teacher;
        }

        @Override
        public int compareTo(final IFlexible o) {
            if (o instanceof TeacherItem) {
                final TeacherItem other = (TeacherItem) o;
                // Every TeacherItem built in setTeachers gets a TeacherHeaderItem, so this cast
                // holds.
                final TeacherHeaderItem currentParent = (TeacherHeaderItem) getHeader();

                /* If both items belong to the same header item */
                if (currentParent.equals(other.getHeader())) {
                    // Within one section, order comes from MyTeacher's own compareTo.
                    return teacher.compareTo(other.teacher);
                }

                // Teachers under different headers are ordered by their headers. For example, 'A'
                // against 'C' gives -2, so the 'A' item sorts first.
                return ((TeacherHeaderItem) getHeader()).compareTo(other.getHeader());
            } else if (o instanceof TeacherHeaderItem) {
                // A header item gets 1, so the teacher sorts after it.
                return 1;
            }

            return -1;
        }

        @Override
        public boolean equals(final Object obj) {
            return obj instanceof TeacherItem && teacher.equals(((TeacherItem) obj).teacher);
        }

        @Override
        public TeacherViewHolder createViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter) {
            return new TeacherViewHolder(view, adapter);
        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final TeacherViewHolder holder, final int position, final List<Object> payloads) {
            holder.binding.setTeacher(teacher);
            // Records the teacher this holder is now bound to; the posted avatar callback checks
            // it.
            holder.boundTeacher = teacher;

            if (listener != null) {
                holder.itemView.setOnClickListener(v -> {
                    if (teacher != null) {
                        listener.onTeacherClick(teacher);
                    }
                });
            }

            if (teacher.getAvatar() != null) {
                // A new thread is started on each bind that has an avatar, so the file load does
                // not run on the main thread.
                new Thread(() -> {
                    final Drawable avatar = ImageFileLoader.loadDrawable(teacher.getAvatar());

                    // The Drawable can only be set on the view from the main thread, so the result
                    // is posted to the main looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Skip the result if the holder was rebound to another teacher meanwhile.
                        if (holder.boundTeacher == teacher) {
                            holder.binding.avatar.setImageDrawable(avatar);
                        }
                    });
                }).start();

                // The avatar view becomes visible at once, while the image is still loading.
                holder.binding.avatar.setVisibility(View.VISIBLE);
            } else {
                holder.binding.avatar.setVisibility(View.GONE);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_people;
        }

        class TeacherViewHolder extends FlexibleViewHolder {
            ItemPeopleBinding binding;
            /**
             * Updated on every bind; the avatar callback compares against it by identity.
             */
            MyTeacher boundTeacher;

            TeacherViewHolder(final View view, final FlexibleAdapter adapter) {
                super(view, adapter);

                binding = DataBindingUtil.bind(view);
            }
        }
    }
}
