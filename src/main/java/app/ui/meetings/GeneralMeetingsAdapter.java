/*
 * Shows general meeting talks dated today or later as sections of a FlexibleAdapter. loadTalks
 * files each reserved talk under one dateless header and each other talk under a header for its
 * exact date. It counts first additions on the header and remembers seen items, so a repeated talk
 * only updates its row, and clear drops that state along with the rows. Insert positions come from
 * the shared comparator, which defers to the compareTo of the items and headers, so the reserved
 * section sorts first and dated sections follow by date. Item rows show the talk, any booking info
 * and a nested subject list, and they forward book and unbook taps to listeners registered by the
 * two setters.
 */
package app.ui.meetings;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemGeneralMeetingBinding;
import eu.dalmelia.classevivastudente.databinding.ItemMeetingHeaderBinding;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallBookingInfo;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class GeneralMeetingsAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> {

    /**
     * Sorts through each element's own compareTo. Every element passed in must implement
     * Comparable<IFlexible>, or the cast throws ClassCastException.
     */
    private Comparator<IFlexible> comparator = (a, b) -> ((Comparable<IFlexible>) a).compareTo(b);

    /**
     * Per-date headers live across loadTalks calls until clear empties them. A date therefore keeps one
     * header, and that header's count keeps growing.
     */
    private Map<Date, GeneralDateHeaderItem> dateHeaders = new HashMap<>();
    /**
     * Holds every item added, reserved or not. Items are equal when their talks are equal, so a
     * talk seen before goes to updateItem and is not added or counted again.
     */
    private Set<GeneralMeetingItem> bookedItems = new HashSet<>();
    /**
     * The reserved header lives across loadTalks calls until clear replaces it, like the per-date
     * headers.
     */
    private GeneralDateHeaderItem bookedHeader = new GeneralDateHeaderItem();

    /**
     * Either listener may stay null. The tap handlers check for null, so a tap then does nothing.
     */
    private GeneralMeetingsAdapter.OnBookListener bookListener;
    private GeneralMeetingsAdapter.OnUnbookListener unbookListener;

    public GeneralMeetingsAdapter() {
        // Built with no initial item list, so rows come only from loadTalks.
        super(null);
    }

    /**
     * Synchronized on the adapter, so two loadTalks calls never interleave their header and set
     * updates.
     */
    public synchronized void loadTalks(List<OverallTalk> talks) {
        setStickyHeaders(false);

        Date now = DateUtils2.startOfDay(new Date());

        // The reserved header is kept across calls, so its count carries over like the per-date
        // counts.
        GeneralDateHeaderItem booked = bookedHeader;

        for (OverallTalk talk : talks) {
            Date date = talk.getDate();

            // Only talks on or after today's start are kept: a talk dated yesterday at 23:00 is
            // skipped, and one dated today at 00:00 is shown.
            if (date.compareTo(now) >= 0) {

                // Reserved talks go under the booked header, the others under a header per date
                if (talk.isReserved()) {
                    GeneralMeetingItem item = new GeneralMeetingItem(booked, talk);

                    if (bookedItems.contains(item)) {
                        // updateItem gets the new instance, which equals the stored item because
                        // equality goes by talk.
                        updateItem(item);
                    } else {
                        addItemToSection(item, booked, comparator);
                        // The count rises only on a first addition. If three new reserved talks
                        // are loaded and the same three are loaded again, the reserved header
                        // shows 3.
                        ++booked.count;

                        bookedItems.add(item);
                    }

                } else {
                    // The map key is the talk's full Date, so two talks on the same day at
                    // different times get separate headers unless getDate already returns midnight
                    // values.
                    if (!dateHeaders.containsKey(date)) {
                        dateHeaders.put(date, new GeneralDateHeaderItem(date));
                    }

                    GeneralDateHeaderItem header = dateHeaders.get(date);

                    if (header != null) {
                        GeneralMeetingItem item = new GeneralMeetingItem(header, talk);

                        if (bookedItems.contains(item)) {
                            updateItem(item);
                        } else {
                            addItemToSection(item, header, comparator);
                            // Same rule as the reserved branch: the count is the number of
                            // distinct talks added under this date since the last clear.
                            ++header.count;

                            bookedItems.add(item);
                        }
                    }
                }

            }

        }

        // Every addition happens while forward-scrolling animation is off, and the headers are
        // shown after the last one. Keep new additions inside that range.
        setDisplayHeadersAtStartUp(true);
        setStickyHeaders(true);
    }

    /**
     * Clears the date headers, the reserved header and the seen items before the superclass reset,
     * so the next load builds the headers again and re-adds every talk.
     */
    @Override
    public void clear() {
        dateHeaders.clear();
        bookedItems.clear();
        bookedHeader = new GeneralDateHeaderItem();

        super.clear();
    }

    /**
     * The tap handlers read this field when tapped, so a listener set after rows are bound still
     * takes effect.
     */
    public void setOnBookListener(GeneralMeetingsAdapter.OnBookListener bookListener) {
        this.bookListener = bookListener;
    }

    /**
     * Read at tap time, like the book listener.
     */
    public void setOnUnbookListener(GeneralMeetingsAdapter.OnUnbookListener unbookListener) {
        this.unbookListener = unbookListener;
    }

    public interface OnBookListener {
        void onBook(OverallTalk talk);
    }

    public interface OnUnbookListener {
        void onUnbook(OverallTalk talk);
    }

    /**
     * One row per talk, placed in the section of the header passed to the constructor.
     */
    class GeneralMeetingItem extends AbstractSectionableItem<GeneralMeetingItem.GeneralMeetingViewHolder, GeneralDateHeaderItem> implements Comparable<IFlexible> {

        private OverallTalk talk;
        /**
         * Built from talk.getSubjects on the first bind and reused on every later bind of this
         * item.
         */
        private SubjectsAdapter subjectsAdapter;

        GeneralMeetingItem(GeneralDateHeaderItem header, OverallTalk talk) {
            super(header);
            this.talk = talk;
        }

        /**
         * Equality and hashCode both go through the talk, which keeps them consistent for the
         * bookedItems set and for updateItem.
         */
        @Override
        public boolean equals(Object obj) {
            return obj instanceof GeneralMeetingItem && talk.equals(((GeneralMeetingItem) obj).talk);
        }

        @Override
        public int hashCode() {
            return talk.hashCode();
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_general_meeting;
        }

        /**
         * The spacing decoration is added once when the holder is created, not on each bind, so a
         * recycled holder never stacks decorations.
         */
        @Override
        public GeneralMeetingViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter) {
            Context context = view.getContext();

            GeneralMeetingViewHolder holder = new GeneralMeetingViewHolder(view, adapter);

            RecyclerView list = holder.binding.subjects;
            eu.davidea.flexibleadapter.common.FlexibleItemDecoration decoration = new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(context);
            decoration.withOffset(8);
            list.addItemDecoration(decoration);

            return holder;
        }

        /**
         * Reserved talks come before unreserved ones. Within the same state the talks' own order
         * applies. Compared with a header, the item takes the place of its own header from getHeader().
         * Any other type gives -1.
         */
        @Override
        public int compareTo(IFlexible o) {
            if (o instanceof GeneralMeetingItem) {
                if (talk.isReserved() && ((GeneralMeetingItem) o).talk.isReserved()) {
                    return talk.compareTo(((GeneralMeetingItem) o).talk);
                } else {
                    if (talk.isReserved()) {
                        return -1;
                    } else if (((GeneralMeetingItem) o).talk.isReserved()) {
                        return 1;
                    } else {
                        return talk.compareTo(((GeneralMeetingItem) o).talk);
                    }
                }

            } else if (o instanceof GeneralDateHeaderItem) {
                // The item answers as its own header would, so an item under an earlier date sorts
                // before a header for a later date.
                return ((GeneralDateHeaderItem) getHeader()).compareTo(o);
            } else {
                return -1;
            }
        }

        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter, GeneralMeetingViewHolder holder, int position, List<Object> payloads) {
            if (subjectsAdapter == null) {
                subjectsAdapter = new SubjectsAdapter(talk.getSubjects());
            }

            OverallBookingInfo info = talk.getOverallBookingInfo();
            holder.binding.subjects.setAdapter(subjectsAdapter);
            holder.binding.setMeeting(talk);

            if (info != null) {
                holder.binding.setBookingInfo(info);

                // The lbl_book_hour pattern receives the talk's date, written as weekday, day,
                // month name and year, and then the start hour, all formatted under the default
                // locale.
                holder.binding.positionReserved.setText(String.format(
                        Locale.getDefault(),
                        holder.itemView.getContext().getString(R.string.lbl_book_hour),
                        DateUtils2.format(talk.getDate(), "EEEE dd MMMM yyyy"),
                        info.getStartHour()
                ));
            }

            // Click listeners are replaced on every bind, so a recycled row always forwards the
            // talk it currently shows.
            holder.binding.book.setOnClickListener(v -> {
                if (bookListener != null) {
                    bookListener.onBook(talk);
                }
            });

            holder.binding.unbook.setOnClickListener(v -> {
                if (unbookListener != null) {
                    unbookListener.onUnbook(talk);
                }
            });
        }

        /**
         * Holds the binding found on the row's root view.
         */
        class GeneralMeetingViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

            ItemGeneralMeetingBinding binding;

            GeneralMeetingViewHolder(View root, eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter) {
                super(root, adapter);

                binding = DataBindingUtil.bind(root);
            }
        }

    }

    /**
     * Section header that, with no date, is the reserved header and otherwise heads one date.
     * loadTalks raises count directly, and the header shows it as its number.
     */
    public class GeneralDateHeaderItem extends AbstractHeaderItem<GeneralDateHeaderItem.GeneralHeaderViewHolder> implements Comparable<IFlexible> {

        private Date date;
        private int count;

        GeneralDateHeaderItem() {
        }

        GeneralDateHeaderItem(Date date) {
            this.date = date;
        }

        /**
         * True only for the dateless reserved header.
         */
        boolean isHeader() {
            return date == null;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_meeting_header;
        }

        @Override
        public GeneralHeaderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter) {
            return new GeneralHeaderViewHolder(view, adapter);
        }

        /**
         * A dateless header returns -1 against any header, so the reserved section sorts first,
         * and dated headers compare by date. Against an item it compares with that item's header,
         * so a 5 March header against an item under 3 March gives a positive result and sorts
         * after it.
         */
        @Override
        public int compareTo(IFlexible o) {
            if (o instanceof GeneralDateHeaderItem) {
                if (isHeader()) {
                    return -1;
                } else if (((GeneralDateHeaderItem) o).isHeader()) {
                    return 1;
                } else {
                    return date.compareTo(((GeneralDateHeaderItem) o).date);
                }

            } else if (o instanceof GeneralMeetingItem) {
                return compareTo(((GeneralMeetingItem) o).getHeader());

            } else {
                return -1;
            }
        }

        /**
         * Shows the count, and either the reserved label or the date formatted through Android's
         * DateUtils.
         */
        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter, GeneralHeaderViewHolder holder, int position, List<Object> payloads) {
            Context context = holder.itemView.getContext();

            holder.binding.setNumber(count);

            if (isHeader()) {
                holder.binding.text.setText(context.getString(R.string.lbl_meeting_booked));
            } else {
                holder.binding.text.setText(DateUtils.formatDateTime(context, date.getTime(), 20));
            }
        }

        /**
         * Headers are equal when their hash codes match, so every dateless header equals every
         * other one, including the new one clear creates.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof GeneralDateHeaderItem && hashCode() == o.hashCode();
        }

        @Override
        public int hashCode() {
            // The header without a date uses a fixed value
            return date != null ? date.hashCode() : R.string.lbl_meeting_booked;
        }

        /**
         * The third argument marks the holder as a sticky header for FlexibleAdapter.
         */
        class GeneralHeaderViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

            ItemMeetingHeaderBinding binding;

            GeneralHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> adapter) {
                super(view, adapter, true);

                binding = DataBindingUtil.bind(view);
            }
        }

    }

}
