/*
 * Part of the stand-in for the school register server (see SchoolServer): teachers' meeting frames
 * and general meetings, with booking and cancelling. Both live at school level in the data file
 * ("meetings": {"teachers": [...], "talks": [...]}, "overallTalks": [...], "overallBookings": [...]),
 * so a slot one student books is busy for every other student too.
 *
 * A frame's busySlotFlags holds one char per slot, '1' busy and '0' free; the last char is slot 1,
 * worth bit 1 of the booking mask, the one before it slot 2 (bit 2), and so on.
 */
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Iterator;

import static schoolserver.SchoolServer.Fail;
import static schoolserver.SchoolServer.Req;
import static schoolserver.SchoolServer.Resp;
import static schoolserver.SchoolServer.arr;
import static schoolserver.SchoolServer.bool;
import static schoolserver.SchoolServer.day;
import static schoolserver.SchoolServer.num;
import static schoolserver.SchoolServer.obj;
import static schoolserver.SchoolServer.str;
import static schoolserver.StudentApi.find;
import static schoolserver.StudentApi.wrap;

final class MeetingsApi {

    private final SchoolServer s;

    MeetingsApi(SchoolServer s) {
        this.s = s;
    }

    void register() {
        String pa = "rest/v1/parents/{sid}/";
        s.route("GET", pa + "talks/teachersframes2/{from}/{to}", true, this::frames);
        s.route("POST", pa + "talks/book/{teacher}/{frame}/{mask}", true, this::book);
        s.route("POST", pa + "talks/delete/{talk}", true, this::unbook);
        s.route("GET", pa + "overalltalks/list", true, r -> {
            student(r);
            JsonArray list = new JsonArray();
            for (JsonElement meeting : arr(school(), "overallTalks"))
                for (JsonElement teacher : arr(meeting, "teachers"))
                    list.add(overallTalk(meeting.getAsJsonObject(), teacher.getAsJsonObject(), r.p("sid")));
            return wrap("overallTalks", list);
        });
        s.route("GET", pa + "overalltalks/getframes/{ot}/{teacher}", true, r -> {
            student(r);
            JsonArray free = new JsonArray();
            for (JsonElement frame : arr(find(arr(meeting(r), "teachers"), "teacherId", r.p("teacher")), "timeframes"))
                if (booking(num(frame, "evtFrameId"), num(frame, "slotNumber")) == null) free.add(frame);
            return wrap("timeframes", free);
        });
        s.route("POST", pa + "overalltalks/book/{ot}/{teacher}/{frame}/{slot}", true, this::bookOverall);
        s.route("POST", pa + "overalltalks/delete/{ot}/{evt}", true, r -> {
            student(r);
            JsonObject meeting = meeting(r);
            for (Iterator<JsonElement> it = arr(school(), "overallBookings").iterator(); it.hasNext(); ) {
                JsonElement b = it.next();
                if (r.p("evt").equals(str(b, "evtId")) && r.p("ot").equals(str(b, "overallTalkId")) && r.p("sid").equals(str(b, "sid"))) {
                    if (Boolean.TRUE.equals(bool(meeting, "overallTalkClosed"))) throw new Fail(412, "overall talk closed");
                    it.remove();
                    JsonObject teacher = find(arr(meeting, "teachers"), "teacherId", str(b, "teacherId"));
                    return Resp.json(overallTalk(meeting, teacher, r.p("sid")));
                }
            }
            throw new Fail(404, "booking not found");
        });
    }

    /** {"teachers": [teacher with subjects and the frames in range], "talks": [this student's talks in range]}. */
    private Resp frames(Req r) {
        student(r);
        String from = day(r.p("from")), to = day(r.p("to"));
        JsonArray teachers = new JsonArray(), talks = new JsonArray();
        for (JsonElement t : arr(meetings(), "teachers")) {
            JsonObject teacher = t.getAsJsonObject().deepCopy();
            JsonArray frames = new JsonArray();
            boolean open = false;
            for (JsonElement f : arr(t, "frames")) {
                String date = day(str(f, "frameDate"));
                if (date.compareTo(from) < 0 || date.compareTo(to) > 0) continue;
                JsonObject frame = f.getAsJsonObject().deepCopy();
                String flags = flags(f.getAsJsonObject());
                frame.addProperty("busySlotFlags", flags);
                frame.addProperty("busySlotMask", Integer.parseInt(flags, 2));
                if (!frame.has("frameTimeRange")) frame.addProperty("frameTimeRange", str(f, "frameTimeFrom") + "-" + str(f, "frameTimeTo"));
                open |= flags.contains("0");
                frames.add(frame);
            }
            teacher.add("frames", frames);
            arr(teacher, "subjects");
            teacher.addProperty("hasOpenTalks", open);
            teachers.add(teacher);
        }
        for (JsonElement talk : arr(meetings(), "talks")) {
            String date = day(str(talk, "talkDate"));
            if (r.p("sid").equals(str(talk, "_sid")) && date.compareTo(from) >= 0 && date.compareTo(to) <= 0) talks.add(talk);
        }
        JsonObject o = new JsonObject();
        o.add("teachers", teachers);
        o.add("talks", talks);
        return Resp.json(o);
    }

    /** Books the slot whose bit is set in the mask; the body may carry {"cell": phone or e-mail}. */
    private Resp book(Req r) {
        JsonObject student = student(r);
        JsonObject teacher = find(arr(meetings(), "teachers"), "teacherId", r.p("teacher"));
        JsonObject frame = find(arr(teacher, "frames"), "frameId", r.p("frame"));
        String flags = flags(frame), cell = str(r.json(), "cell");
        int mask = r.pi("mask"), position = Integer.numberOfTrailingZeros(mask) + 1;
        JsonObject options = obj(student, "options");
        boolean cellRequired = Boolean.TRUE.equals(bool(options, "opt:colloquiRequiredCell"));
        if ((cell == null && cellRequired) || (cell != null && !cell.contains("@") && !cell.matches("\\+?[0-9 ]{6,16}")))
            throw new Fail(412, "cellular number seems not valid");
        if (!flags.contains("0")) throw new Fail(412, "no bookable slots in requested frame");
        if (Integer.bitCount(mask) != 1 || position > flags.length()) throw new Fail(412, "invalid slot");
        int index = flags.length() - position;
        if (flags.charAt(index) == '1') throw new Fail(412, "requested slot is busy");
        for (JsonElement talk : arr(meetings(), "talks"))
            if (r.p("sid").equals(str(talk, "_sid")) && r.p("teacher").equals(str(talk, "teacherId"))
                    && day(str(frame, "frameDate")).equals(day(str(talk, "talkDate"))))
                throw new Fail(412, "you cannot book more than one slot for same teacher in same day");
        frame.addProperty("busySlotFlags", flags.substring(0, index) + "1" + flags.substring(index + 1));

        JsonObject talk = new JsonObject(), card = obj(student, "card");
        talk.addProperty("talkId", nextId(arr(meetings(), "talks"), "talkId"));
        talk.addProperty("talkDate", str(frame, "frameDate"));
        talk.addProperty("talkHPos", num(frame, "frameHPos"));
        talk.addProperty("frameId", num(frame, "frameId"));
        talk.addProperty("frameHPos", num(frame, "frameHPos"));
        talk.addProperty("frameTimeRange", str(frame, "frameTimeRange") != null ? str(frame, "frameTimeRange")
                : str(frame, "frameTimeFrom") + "-" + str(frame, "frameTimeTo"));
        talk.addProperty("frameTimeFrom", str(frame, "frameTimeFrom"));
        talk.addProperty("frameTimeTo", str(frame, "frameTimeTo"));
        talk.addProperty("overallSlots", flags.length());
        talk.addProperty("bookedSlot", position);
        talk.addProperty("bookedSlotMask", mask);
        talk.addProperty("bookedSlotFlags", Integer.toBinaryString(mask | (1 << flags.length())).substring(1));
        talk.addProperty("bookedBy", (str(card, "firstName") + " " + str(card, "lastName")).replace("null", "").trim());
        talk.addProperty("cellNumber", cell);
        talk.addProperty("teacherId", num(teacher, "teacherId"));
        talk.addProperty("teacherName", str(teacher, "teacherName"));
        talk.addProperty("place", str(frame, "framePlace"));
        talk.addProperty("canDelete", true);
        talk.addProperty("_sid", r.p("sid"));
        arr(meetings(), "talks").add(talk);
        return Resp.json(talk);
    }

    /** Cancels a talk: {"deletedId": id}; its slot is free again. */
    private Resp unbook(Req r) {
        student(r);
        for (Iterator<JsonElement> it = arr(meetings(), "talks").iterator(); it.hasNext(); ) {
            JsonElement talk = it.next();
            if (!r.p("talk").equals(str(talk, "talkId")) || !r.p("sid").equals(str(talk, "_sid"))) continue;
            if (Boolean.FALSE.equals(bool(talk, "canDelete"))) throw new Fail(412, "this talk can no longer be cancelled");
            it.remove();
            for (JsonElement teacher : arr(meetings(), "teachers"))
                for (JsonElement f : arr(teacher, "frames"))
                    if (str(talk, "frameId").equals(str(f, "frameId")) && str(talk, "teacherId").equals(str(teacher, "teacherId"))) {
                        String flags = flags(f.getAsJsonObject());
                        int index = flags.length() - num(talk, "bookedSlot");
                        f.getAsJsonObject().addProperty("busySlotFlags", flags.substring(0, index) + "0" + flags.substring(index + 1));
                    }
            JsonObject o = new JsonObject();
            o.addProperty("deletedId", num(talk, "talkId"));
            return Resp.json(o);
        }
        throw new Fail(404, "talk not found");
    }

    private Resp bookOverall(Req r) {
        student(r);
        JsonObject meeting = meeting(r), teacher = find(arr(meeting, "teachers"), "teacherId", r.p("teacher"));
        int frame = r.pi("frame"), slot = r.pi("slot");
        boolean exists = false;
        for (JsonElement f : arr(teacher, "timeframes"))
            exists |= num(f, "evtFrameId") == frame && num(f, "slotNumber") == slot;
        if (!exists) throw new Fail(404, "time frame not found");
        if (Boolean.TRUE.equals(bool(meeting, "overallTalkClosed"))) throw new Fail(412, "overall talk closed");
        // A slot already taken, or a second booking with the same teacher, is refused with the text
        // the app compares with its dialog_error_api string.
        if (booking(frame, slot) != null || own(meeting, teacher, r.p("sid")) != null)
            throw new Fail(412, "Prenotazione già inserita");
        JsonArray bookings = arr(school(), "overallBookings");
        JsonObject b = new JsonObject();
        b.addProperty("evtId", nextId(bookings, "evtId"));
        b.addProperty("overallTalkId", num(meeting, "overallTalkId"));
        b.addProperty("teacherId", num(teacher, "teacherId"));
        b.addProperty("evtFrameId", frame);
        b.addProperty("slotNumber", slot);
        b.addProperty("sid", r.p("sid"));
        bookings.add(b);
        return Resp.json(overallTalk(meeting, teacher, r.p("sid")));
    }

    /** One OverallTalk: the meeting with one of its teachers and this student's booking there, if any. */
    private JsonObject overallTalk(JsonObject meeting, JsonObject teacher, String sid) {
        JsonObject talk = new JsonObject();
        for (String k : new String[] {"overallTalkId", "overallTalkDesc", "overallTalkDate", "overallTalkClosed"}) talk.add(k, meeting.get(k));
        for (String k : new String[] {"teacherId", "teacherName", "teacherSurname"}) talk.add(k, teacher.get(k));
        JsonObject b = own(meeting, teacher, sid);
        if (b == null) {
            talk.add("overallBookingInfo", JsonNull.INSTANCE);
            return talk;
        }
        JsonObject info = new JsonObject();
        info.addProperty("evtId", num(b, "evtId"));
        info.addProperty("evtHPos", num(b, "slotNumber"));
        for (JsonElement f : arr(teacher, "timeframes"))
            if (num(f, "evtFrameId") == num(b, "evtFrameId") && num(f, "slotNumber") == num(b, "slotNumber")) {
                info.addProperty("startHour", str(f, "startHour"));
                info.addProperty("endHour", str(f, "endHour"));
            }
        talk.add("overallBookingInfo", info);
        return talk;
    }

    private JsonObject own(JsonObject meeting, JsonObject teacher, String sid) {
        for (JsonElement b : arr(school(), "overallBookings"))
            if (num(b, "overallTalkId") == num(meeting, "overallTalkId") && num(b, "teacherId") == num(teacher, "teacherId")
                    && sid.equals(str(b, "sid"))) return b.getAsJsonObject();
        return null;
    }

    private JsonObject booking(int frame, int slot) {
        for (JsonElement b : arr(school(), "overallBookings"))
            if (num(b, "evtFrameId") == frame && num(b, "slotNumber") == slot) return b.getAsJsonObject();
        return null;
    }

    private JsonObject meeting(Req r) {
        return find(arr(school(), "overallTalks"), "overallTalkId", r.p("ot"));
    }

    private static String flags(JsonObject frame) {
        String flags = str(frame, "busySlotFlags");
        return flags != null ? flags : "0".repeat(Math.max(num(frame, "overallSlots"), 1));
    }

    private static int nextId(JsonArray list, String key) {
        int max = 0;
        for (JsonElement e : list) max = Math.max(max, num(e, key));
        return max + 1;
    }

    private JsonObject student(Req r) {
        JsonObject student = s.studentByInner(r.p("sid"));
        if (student == null) throw new Fail(404, "unknown student " + r.p("sid"));
        return student;
    }

    private JsonObject school() {
        JsonObject school = obj(s.data, "school");
        if (school == null) throw new Fail(404, "no school");
        return school;
    }

    private JsonObject meetings() {
        JsonObject meetings = obj(school(), "meetings");
        if (meetings == null) school().add("meetings", meetings = new JsonObject());
        return meetings;
    }
}
