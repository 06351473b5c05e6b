/*
 * Builds the list of teachers open for meetings, with their subjects and time frames, then marks
 * the frames already booked. A first pass over "teachers" creates each MTeacher, pairs its id with
 * every subjectId, and turns each frame into a Meeting with full start and end times, indexing
 * every meeting by frame id. A second pass over "talks" uses that index to copy the talk id and
 * booked slot onto the matching meeting, so the teachers loop must run first.
 */
package eu.dalmelia.classevivastudente.misc.deserializers.students;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.deserializers.AbstractDeserializer;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MSubject;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Talk;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MTeachersDeserializer extends AbstractDeserializer<List<MTeacher>> {

    public MTeachersDeserializer(Gson context) {
        super(context);
    }

    @Override
    public List<MTeacher> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<MTeacher> mTeachers = new ArrayList<>();
        // Keyed by frame id, it holds the same Meeting objects as the teachers' lists, so updates
        // made through it show up in the returned teachers.
        SparseArray<Meeting> allMeetings = new SparseArray<>();

        for (JsonElement teacherElement : json.getAsJsonObject().get("teachers").getAsJsonArray()) {
            MTeacher mTeacher = this.context.fromJson(teacherElement, MTeacher.class);

            JsonArray teacherSubjects = teacherElement.getAsJsonObject().getAsJsonArray("subjects");
            List<MSubject> mSubjects = new ArrayList<>();
            for (JsonElement subjectObj : teacherSubjects) {
                int subjectId = subjectObj.getAsJsonObject().get("subjectId").getAsInt();
                mSubjects.add(new MSubject(mTeacher.getTeacherId(), subjectId));
            }

            JsonArray frames = teacherElement.getAsJsonObject().getAsJsonArray("frames");
            List<Meeting> meetings = new ArrayList<>();

            for (JsonElement frame : frames) {
                String frameDate = frame.getAsJsonObject().get("frameDate").getAsString();
                String frameTimeFrom = frame.getAsJsonObject().get("frameTimeFrom").getAsString();
                String frameTimeTo = frame.getAsJsonObject().get("frameTimeTo").getAsString();

                // Date and time are joined before parsing: frameDate D with "09:30" becomes "D
                // 09:30" for the "yyyy-MM-dd HH:mm" pattern.
                Date timeFrom = DateUtils2.parse(frameDate + " " + frameTimeFrom, "yyyy-MM-dd HH:mm");
                Date timeTo = DateUtils2.parse(frameDate + " " + frameTimeTo, "yyyy-MM-dd HH:mm");

                Meeting meeting = this.context.fromJson(frame, Meeting.class);
                meeting.setFrameTimeFrom(timeFrom);
                meeting.setFrameTimeTo(timeTo);
                meeting.setTeacherId(mTeacher.getTeacherId());

                meetings.add(meeting);

                // A later meeting with a frame id already present replaces the earlier one here,
                // so a talk can only reach the last of them.
                allMeetings.put(meeting.getFrameId(), meeting);
            }

            mTeacher.setMSubjects(mSubjects);
            mTeacher.setMeetings(meetings);
            mTeachers.add(mTeacher);
        }

        for (JsonElement talkElement : json.getAsJsonObject().get("talks").getAsJsonArray()) {
            Talk talk = this.context.fromJson(talkElement, Talk.class);

            Meeting meeting = allMeetings.get(talk.getFrameId());
            // Talks whose frame id matches no meeting are skipped.
            if (meeting != null) {
                meeting.setTalkId(talk.getTalkId());
                meeting.setBookedSlot(talk.getBookedSlot());
            }
        }


        return mTeachers;
    }
}
