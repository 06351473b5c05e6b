/*
 * Callback receiving the selected Meeting and an MTeacher together, so the implementer gets both
 * in one call.
 */
package app.ui.callbacks;

import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;

public interface MeetingTeacherListener {
    void onMeetingTeacherSelected(Meeting selected, MTeacher teacher);
}
