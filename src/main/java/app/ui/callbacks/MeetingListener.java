/*
 * Callback invoked with the chosen Meeting by whoever implements it.
 */
package app.ui.callbacks;

import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

public interface MeetingListener {
    void onMeetingSelected(Meeting meeting);
}
