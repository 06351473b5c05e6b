/*
 * Builds one FlexibleAdapter list of upcoming meetings from two sources: general talks and
 * individual teacher meetings. addTalks and addMeetings each keep entries dated no earlier than
 * the normalized current date and sort them by their own compareTo. They then append each entry as
 * a MeetingItem, but only if the matching set of already shown objects does not yet contain it.
 * Repeated calls with overlapping data therefore add only new entries. Talks and meetings are
 * appended in call order and are never sorted against each other. Each MeetingItem chooses its
 * layout and view holder from which of its two fields is set, and every row tap goes to the single
 * adapter-level listener.
 */
package app.ui.overview;

import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ItemColloquiGeneraliRegistroBinding;
import eu.dalmelia.classevivastudente.databinding.ItemColloquiIndividualiRegistroBinding;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeetingsAdapter extends eu.davidea.flexibleadapter.FlexibleAdapter {
    private OnMeetingClickListener listener;
    /**
     * These sets use the equals and hashCode of OverallTalk and Meeting to decide whether an entry
     * was already added.
     */
    private Set<OverallTalk> shownTalks = new HashSet<>();
    private Set<Meeting> shownMeetings = new HashSet<>();

    public MeetingsAdapter() {
        super(null);
    }

    public void addTalks(List<OverallTalk> overallTalks) {
        // Filter passed talks for the non relevant ones
        List<OverallTalk> filteredTalks = new ArrayList<>();
        Date todayDate = DateUtils2.normalize(new Date());

        // Keeps a talk only when it has booking info and its date is not before the normalized
        // current date. A talk whose date equals that value makes compareTo return zero and is
        // kept.
        for (OverallTalk t : overallTalks)
            if (t.getOverallBookingInfo() != null && t.getDate().compareTo(todayDate) >= 0) {
                filteredTalks.add(t);
            }

        // Sorting first means the new entries from one call appear in ascending order after
        // whatever the list already holds.
        Collections.sort(filteredTalks, OverallTalk::compareTo);

        for (OverallTalk t : filteredTalks) {
            MeetingItem mI = new MeetingItem(t);
            // A talk seen in an earlier call is skipped, so its existing row stays where it is and
            // is not replaced by the new object.
            if (!shownTalks.contains(t)) {
                // New talk
                shownTalks.add(t);
                addItem(mI);
            }
        }
    }

    public void addMeetings(List<MTeacher> teachers) {
        // First get all reserved meetings
        List<Meeting> filteredTalks = new ArrayList<>();
        Date todayDate = DateUtils2.normalize(new Date());

        // Flattens the meetings of all teachers and keeps only reserved ones whose start time is
        // not before the normalized current date.
        for (MTeacher t : teachers)
            for (Meeting m : t.getMeetings())
                if (m.isReserved() && m.getFrameTimeFrom().compareTo(todayDate) >= 0)
                    filteredTalks.add(m);

        Collections.sort(filteredTalks, Meeting::compareTo);

        for (Meeting m : filteredTalks) {
            MeetingItem mI = new MeetingItem(m);
            if (!shownMeetings.contains(m)) {
                shownMeetings.add(m);
                addItem(mI);
            }
        }
    }

    public void setOnMeetingClickListener(OnMeetingClickListener listener) {
        this.listener = listener;
    }

    public interface OnMeetingClickListener {
        void onClick();
    }

    /**
     * Wraps either a talk or a meeting. Exactly one of the two fields is set, and getItemViewType() reports
     * which.
     */
    class MeetingItem extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem<eu.davidea.viewholders.FlexibleViewHolder> {
        private OverallTalk overallTalk;
        private Meeting meeting;

        MeetingItem(OverallTalk overallTalk) {
            this.overallTalk = overallTalk;
        }

        MeetingItem(Meeting meeting) {
            this.meeting = meeting;
        }

        @Override
        public int getLayoutRes() {
            // View type 1 means a general talk; any other value means an individual meeting.
            return getItemViewType() == 1 ? R.layout.item_colloqui_generali_registro : R.layout.item_colloqui_individuali_registro;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof MeetingItem;
        }

        @Override
        public eu.davidea.viewholders.FlexibleViewHolder createViewHolder(View view, final eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
            // Must agree with getLayoutRes: type 1 views were inflated from the general-talk
            // layout, so they need the holder for that layout's binding.
            if (getItemViewType() == 1)
                return new OverallTalkViewHolder(view, adapter);
            else
                return new MeetingViewHolder(view, adapter);
        }

        @Override
        public int getItemViewType() {
            // The type follows from which constructor was used: a null talk means the item wraps a
            // meeting.
            return overallTalk == null ? 0 : 1;
        }

        @Override
        public void bindViewHolder(final eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter, eu.davidea.viewholders.FlexibleViewHolder holder, int position, List<Object> deps) {
            // The holder's view type comes from the item that created it and picks the field to
            // bind. The meeting branch also binds the meeting's teacher.
            if (holder.getItemViewType() == 1) {
                OverallTalkViewHolder otvh = (OverallTalkViewHolder) holder;
                otvh.generalBinding.setMeeting(overallTalk);
            } else {
                MeetingViewHolder mvh = (MeetingViewHolder) holder;
                mvh.individualBinding.setPrenotazione(meeting);
                mvh.individualBinding.setColloqui(meeting.getTeacher());
            }

            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
        }

        class OverallTalkViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemColloquiGeneraliRegistroBinding generalBinding;

            OverallTalkViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                generalBinding = (ItemColloquiGeneraliRegistroBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }

        class MeetingViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
            ItemColloquiIndividualiRegistroBinding individualBinding;

            MeetingViewHolder(View itemView, eu.davidea.flexibleadapter.FlexibleAdapter mAdapter) {
                super(itemView, mAdapter);
                individualBinding = (ItemColloquiIndividualiRegistroBinding) androidx.databinding.DataBindingUtil.bind(itemView);
            }
        }
    }
}
