/*
 * Shows individual meetings, each with its teacher, as sections of a FlexibleAdapter. loadMeetings
 * asks every MTeacher for its meetings between first and last and keeps those whose day starts
 * today or later. It files reserved ones under one dateless header and the rest under a header per
 * calendar day, raising that header's count for each addition. Insert positions come from the
 * shared comparator, which defers to the compareTo of items and headers, and both throw
 * InvalidParameterException for any other type. Item rows forward book and unbook taps to the
 * listeners set through the two setters, and clear empties the day headers and the rows.
 */
package app.ui.meetings;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemIndividualMeetingBinding;
import eu.dalmelia.classevivastudente.databinding.ItemMeetingHeaderBinding;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

import app.ui.callbacks.MeetingListener;
import app.ui.callbacks.MeetingTeacherListener;

import eu.davidea.flexibleadapter.items.AbstractHeaderItem;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.security.InvalidParameterException;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndividualMeetingsAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter<IFlexible> {

    /**
     * Both element types here implement Comparable<IFlexible>, so the cast holds for every row
     * this adapter adds.
     */
    private Comparator<IFlexible> comparator = (a, b) -> ((Comparable<IFlexible>) a).compareTo(b);

    /**
     * Keyed by the start of day of a meeting's frame start, so meetings at 09:00 and 15:30 on the
     * same day share one header.
     */
    private Map<Date, IndividualDateHeaderItem> dateHeaders = new HashMap<>();
    /**
     * A single reserved header for the adapter's whole life. clear only resets its count to 0.
     */
    private IndividualDateHeaderItem noDateHeader = new IndividualDateHeaderItem();

    /**
     * Either listener may be null, and taps then do nothing. The handlers read the fields at tap
     * time, so setting them after binding still works.
     */
    private MeetingTeacherListener bookListener;
    private MeetingListener unbookListener;

    /**
     * Built with no initial item list, so rows come only from loadMeetings.
     */
    public IndividualMeetingsAdapter() {
        super(null);
    }

    @Override
    public void clear() {
        // The day headers are dropped, so the next load creates fresh ones that start at count 0.
        dateHeaders.clear();
        noDateHeader.count = 0;

        super.clear();
    }

    /**
     * Nothing here records which meetings were already added, so each call counts every added
     * meeting again. The animation and header calls run only when isAllViewActive is true.
     */
    public synchronized void loadMeetings(List<MTeacher> mTeachers, Date first, Date last, boolean isAllViewActive) {
        if (isAllViewActive) {
            setStickyHeaders(false);
        }

        Date now = DateUtils2.startOfDay(new Date());

        for (MTeacher mTeacher : mTeachers) {
            for (Meeting meeting : mTeacher.getMeetings(first, last)) {
                // Only the day counts: at 14:00, a meeting at 09:00 today maps to today's midnight
                // and is still shown, while yesterday's meetings are skipped.
                Date frame = DateUtils2.startOfDay(meeting.getFrameTimeFrom());

                if (frame.compareTo(now) >= 0) {

                    // Reserved meetings go under the header without a date, the others under a header per day
                    if (meeting.isReserved()) {
                        // The item's header and the section passed to addItemToSection are the
                        // same object, so the item's compareTo and its section agree.
                        addItemToSection(new IndividualMeetingItem(meeting, mTeacher, noDateHeader), noDateHeader, comparator);
                        ++noDateHeader.count;

                    } else {
                        if (!dateHeaders.containsKey(frame)) {
                            dateHeaders.put(frame, new IndividualDateHeaderItem(frame));
                        }

                        IndividualDateHeaderItem header = dateHeaders.get(frame);

                        if (header != null) {
                            addItemToSection(new IndividualMeetingItem(meeting, mTeacher, header), header, comparator);
                            ++header.count;
                        }
                    }
                }
            }
        }

        if (isAllViewActive) {
            setDisplayHeadersAtStartUp(true);
            setStickyHeaders(true);
        }
    }

    public void setOnBookListener(MeetingTeacherListener bookListener) {
        this.bookListener = bookListener;
    }

    public void setOnUnbookListener(MeetingListener unbookListener) {
        this.unbookListener = unbookListener;
    }

    /**
     * One row per meeting. The teacher is kept for display and for its subjects but plays no part
     * in equality.
     */
    public class IndividualMeetingItem extends AbstractSectionableItem<IndividualMeetingItem.IndividualMeetingViewHolder, IndividualDateHeaderItem> implements Comparable<IFlexible> {

        Meeting meeting;
        MTeacher teacher;

        /**
         * Built from teacher.getSubjects on the first bind and reused on later binds of this item.
         */
        private SubjectsAdapter subjectsAdapter;

        IndividualMeetingItem(Meeting meeting, MTeacher teacher, IndividualDateHeaderItem header) {
            super(header);

            this.meeting = meeting;
            this.teacher = teacher;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof IndividualMeetingItem && meeting.equals(((IndividualMeetingItem) obj).meeting);
        }

        @Override
        public int hashCode() {
            return meeting.hashCode();
        }

        /**
         * Debug text with the meeting's own toString.
         */
        @Override
        public String toString() {
            return "MeetingItem{" +
                    "meeting=" + meeting +
                    '}';
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_individual_meeting;
        }

        /**
         * The spacing decoration is added once per holder at creation, so recycled holders never
         * stack decorations.
         */
        @Override
        public IndividualMeetingViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            Context context = view.getContext();

            IndividualMeetingViewHolder holder = new IndividualMeetingViewHolder(view, adapter);

            RecyclerView list = holder.binding.subjects;
            eu.davidea.flexibleadapter.common.FlexibleItemDecoration decoration = new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(context);
            decoration.withOffset(8);
            list.addItemDecoration(decoration);

            return holder;
        }

        /**
         * Reserved meetings sort before unreserved ones. Within one state the earlier frame start
         * comes first, so unreserved meetings at 09:30 and 10:00 keep that order. Against a header
         * the item answers as its own header would, and any other type throws.
         */
        @Override
        public int compareTo(IFlexible o) {
            if (o instanceof IndividualMeetingItem) {
                if (meeting.isReserved() && ((IndividualMeetingItem) o).meeting.isReserved()) {
                    return meeting.getFrameTimeFrom().compareTo(((IndividualMeetingItem) o).meeting.getFrameTimeFrom());

                } else {
                    if (meeting.isReserved()) {
                        return -1;
                    } else if (((IndividualMeetingItem) o).meeting.isReserved()) {
                        return 1;
                    } else {
                        return meeting.getFrameTimeFrom().compareTo(((IndividualMeetingItem) o).meeting.getFrameTimeFrom());
                    }
                }
            } else if (o instanceof IndividualDateHeaderItem) {
                return ((IndividualDateHeaderItem) getHeader()).compareTo(o);
            } else {
                throw new InvalidParameterException();
            }
        }

        /**
         * The book tap forwards the meeting with meeting.getTeacher(), and the unbook tap forwards
         * the meeting alone. Both handlers are replaced on each bind, so a recycled row acts on
         * the meeting it currently shows.
         */
        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, IndividualMeetingViewHolder holder, int position, List payloads) {
            if (subjectsAdapter == null) {
                subjectsAdapter = new SubjectsAdapter(teacher.getSubjects());
            }

            holder.binding.subjects.setAdapter(subjectsAdapter);
            holder.binding.setMeeting(meeting);
            holder.binding.setTeacher(teacher);

            holder.binding.book.setOnClickListener(v -> {
                if (bookListener != null) {
                    bookListener.onMeetingTeacherSelected(meeting, meeting.getTeacher());
                }
            });

            holder.binding.unbook.setOnClickListener(v -> {
                if (unbookListener != null) {
                    unbookListener.onMeetingSelected(meeting);
                }
            });
        }

        /**
         * Holds the binding found on the row's root view.
         */
        class IndividualMeetingViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

            ItemIndividualMeetingBinding binding;

            IndividualMeetingViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter);

                binding = DataBindingUtil.bind(view);
            }
        }
    }

    /**
     * Section header that, with no date, heads the reserved meetings and otherwise heads one
     * calendar day. loadMeetings raises count directly.
     */
    public class IndividualDateHeaderItem extends AbstractHeaderItem<IndividualDateHeaderItem.IndividualHeaderViewHolder> implements Comparable<IFlexible> {

        private Date date;
        private int count;

        IndividualDateHeaderItem() {
        }

        IndividualDateHeaderItem(Date date) {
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
        public IndividualHeaderViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            return new IndividualHeaderViewHolder(view, adapter);
        }

        /**
         * A dateless header returns -1 against any header, so the reserved section comes first,
         * and day headers compare by date. Against an item it compares with the item's header, so
         * a 12 May header against an item under 10 May gives a positive result. Any other type
         * throws.
         */
        @Override
        public int compareTo(IFlexible o) {
            if (o instanceof IndividualDateHeaderItem) {
                if (isHeader()) {
                    return -1;
                } else if (((IndividualDateHeaderItem) o).isHeader()) {
                    return 1;
                } else {
                    return date.compareTo(((IndividualDateHeaderItem) o).date);
                }

            } else if (o instanceof IndividualMeetingItem) {
                return compareTo(((IndividualMeetingItem) o).getHeader());

            } else {
                throw new InvalidParameterException();
            }
        }

        /**
         * The date == null check here matches isHeader(), and the number shown is the count
         * collected by loadMeetings.
         */
        @Override
        public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, IndividualHeaderViewHolder holder, int position, List payloads) {
            Context context = holder.itemView.getContext();

            holder.binding.setNumber(count);

            if (date == null) {
                holder.binding.text.setText(context.getString(R.string.lbl_meeting_booked));
            } else {
                holder.binding.text.setText(DateUtils.formatDateTime(context, date.getTime(), 20));
            }
        }

        /**
         * Equal when hash codes match, so the single dateless header equals any other dateless
         * one.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof IndividualDateHeaderItem && hashCode() == o.hashCode();
        }

        @Override
        public int hashCode() {
            // The header without a date uses a fixed value
            return date != null ? date.hashCode() : R.string.lbl_meeting_booked;
        }

        /**
         * Debug text with the header's date, which is null for the reserved header.
         */
        @Override
        public String toString() {
            return "HeaderItem{" +
                    "date=" + date +
                    '}';
        }

        /**
         * The third argument marks the holder as a sticky header for FlexibleAdapter.
         */
        class IndividualHeaderViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

            ItemMeetingHeaderBinding binding;

            IndividualHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
                super(view, adapter, true);

                binding = DataBindingUtil.bind(view);
            }
        }

    }
}
