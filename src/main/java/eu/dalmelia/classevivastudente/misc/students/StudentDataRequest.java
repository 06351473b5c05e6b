/*
 * Caches response text in a local DBFlow table, one row per request name and user, and for ranged
 * or per-item data also per argument string. Every static method first gets the last logged user
 * from the shared session store and passes that identity through CodeUtils.getInnerCode, so writes
 * and reads agree on the user value. Post methods fill the private RequestBuilder and save the
 * built row; the fetch time is stamped when the row is built. Get methods filter by request name,
 * user and, where given, the argument string, returning the stored content or "", while the
 * Timestamp variants return the fetch time in milliseconds or -1. A get only finds what a post
 * stored under the same name and an identically built argument string.
 */
package eu.dalmelia.classevivastudente.misc.students;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;

import app.async.AsyncCrudModel;
import app.data.store.StudentDataStore;

import java.util.Date;

/**
 * Serves both as the row model that querySingle maps results into and as the home of the static
 * post and get helpers; instances are made only through the builder or the public no-argument
 * constructor.
 */
public class StudentDataRequest extends AsyncCrudModel {

    /**
     * Created once when the class loads and shared by every static method, so each call asks the
     * same store for the last logged user.
     */
    private static StudentDataStore session = new StudentDataStore();

    /**
     * requestName is the key for each kind of data, date carries the argument string passed to
     * setDate (empty when none was set), identity the user code from getInnerCode, and content the
     * cached text.
     */
    String requestName, date, identity, content;
    /**
     * Set in the builder constructor, so it records when the row object was built, not when it was
     * read; the Timestamp getters return its getTime() value.
     */
    Date fetchedAt;

    /**
     * Returns the text stored by postPeriods for the current user, or "" on a miss; no arguments
     * filter is added, matching postPeriods, which sets no date.
     */
    public static String getPeriods() {
        User lastUser = session.getLastLoggedUser();
        // With no logged user an empty identity goes into getInnerCode, and the lookup runs with
        // whatever value that returns rather than stopping here.
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("PERIODS_REQUEST")});
        // The user condition keeps rows cached for one account from being returned for another.
        query.and(RequestTable.user.is(user));

        // querySingle yields one matching row or null; null becomes "" below, so an empty cached
        // response and a miss look the same to the caller.
        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Reads back the SUBJECTS_REQUEST row written by postSubjects, filtered by user only.
     */
    public static String getSubjects() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("SUBJECTS_REQUEST")});
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * The key is day.toString(), the same text postAbsencesOn passes to setDate. Date.toString
     * renders to the second in the default time zone, so two Dates a few milliseconds apart give
     * the same key, while a changed zone gives a different one.
     */
    public static String getAbsencesOn(Date day) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("ABSENCES_REQUEST")});

        query.and(RequestTable.user.is(user));
        // Without this filter, rows from postAbsences, postAbsencesOn and postAbsencesBetween
        // would all qualify, since they share ABSENCES_REQUEST.
        query.and(RequestTable.arguments.is(day.toString()));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Looks up the agenda row stored by postAgenda. The key is begin's string followed directly by
     * end's with no separator; if they render as "A" and "B", the key is "AB".
     */
    public static String getAgenda(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("AGENDA_REQUEST")});

        // Swapping begin and end gives a different key and a miss. Rows from postAgendaEvent share
        // AGENDA_REQUEST but have the event code appended, so they do not match this key.
        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Stores e as the CALENDAR_REQUEST content for the current user. No date is set, so the row
     * gets an empty arguments string; the boolean is whatever save() reports.
     */
    public static boolean postCalendar(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("CALENDAR_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Returns the fetch time in milliseconds of the LESSONS_REQUEST row saved by postLessons with
     * the same begin and end, or -1 when there is none.
     */
    public static long getLessonsTimestamp(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("LESSONS_REQUEST")});

        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        // -1 is the miss marker; callers must check for it before treating the value as a time.
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Same lookup as getLessonsTimestamp, but for the range-keyed MEETINGS_REQUEST rows written by
     * postMeetings.
     */
    public static long getMeetingsTimestamp(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("MEETINGS_REQUEST")});

        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * This filters on the empty arguments string that postAbsences stores, since getAbsencesOn and
     * getAbsencesBetween use the same ABSENCES_REQUEST name.
     */
    public static String getAbsences() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("ABSENCES_REQUEST")});

        query.and(RequestTable.user.is(user));
        query.and(RequestTable.arguments.is(""));

        // The empty-arguments filter above means a row from postAbsencesOn or postAbsencesBetween
        // is never returned here.
        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Saves the grades text under GRADES_REQUEST with an empty arguments string; getGrades and
     * getGradesTimestamp read it back by name and user only.
     */
    public static boolean postGrades(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("GRADES_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Same pattern as postGrades for NOTES_REQUEST, read back by getNotes and getNotesTimestamp.
     */
    public static boolean postNotes(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("NOTES_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Returns the content saved by postCalendar for the current user, or "" when nothing is
     * cached.
     */
    public static String getCalendar() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("CALENDAR_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Writes the SUBJECTS_REQUEST row that getSubjects returns.
     */
    public static boolean postSubjects(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("SUBJECTS_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Returns the text saved by postGrades, or "" on a miss.
     */
    public static String getGrades() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("GRADES_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Like getAbsences, this filters on name, user and the empty arguments string.
     */
    public static long getAbsencesTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("ABSENCES_REQUEST")});

        query.and(RequestTable.user.is(user));
        query.and(RequestTable.arguments.is(""));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        // Yields -1 when the user has only dated absences rows, since those carry a non-empty
        // arguments string.
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Noticeboard rows use the BACHECA_REQUEST name, the same one postNoticeboard and
     * getNoticeboard use, and distinct from BACHECA_INFO_REQUEST, which holds single entries.
     */
    public static long getNoticeboardTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("BACHECA_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Fetch time of the DIDATTICA_REQUEST row written by postDidactics, or -1.
     */
    public static long getDidacticsTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("DIDATTICA_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Fetch time of the DOCUMENTS_REQUEST row written by postDocuments, or -1.
     */
    public static long getDocumentsTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("DOCUMENTS_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * General meetings have their own GENERAL_MEETINGS_REQUEST name and no range key, unlike
     * MEETINGS_REQUEST rows, which are keyed by begin and end.
     */
    public static long getGeneralMeetingsTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("GENERAL_MEETINGS_REQUEST")});


        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Fetch time of the row saved by postGrades, or -1 when none exists for the user.
     */
    public static long getGradesTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("GRADES_REQUEST")});


        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Fetch time of the row saved by postNotes, or -1.
     */
    public static long getNotesTimestamp() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("NOTES_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Unlike getLessonsBetween and getLessonsOn, no arguments filter is added, so rows stored by
     * postLessons and postLessonsOn for this user all qualify.
     */
    public static String getLessons() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("LESSONS_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Returns the text saved by postNotes, or "" on a miss.
     */
    public static String getNotes() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("NOTES_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Lets the query layer create an instance when it maps a selected row back to an object.
     */
    public StudentDataRequest() {}

    // A missing date is stored as an empty string; the fetch time is taken now.
    private StudentDataRequest(RequestBuilder requestBuilder) {
        this.requestName = requestBuilder.requestName;
        this.date = requestBuilder.date != null ? requestBuilder.date : "";
        // The identity comes from getInnerCode in each post method, the same value the getters put
        // in their user filter.
        this.identity = requestBuilder.identity;
        this.content = requestBuilder.content;
        this.fetchedAt = new Date();
    }

    /**
     * Reports the fetch time of the whole-range row from postAgenda; rows from postAgendaEvent
     * carry a longer key and are not seen here.
     */
    public static long getAgendaTimestamp(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.date).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("AGENDA_REQUEST")});

        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.fetchedAt.getTime() : -1;
    }

    /**
     * Matches rows stored by postLessons with the same begin and end strings.
     */
    public static String getLessonsBetween(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("LESSONS_REQUEST")});

        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Returns the BACHECA_REQUEST text saved by postNoticeboard, or "".
     */
    public static String getNoticeboard() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("BACHECA_REQUEST")});

        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Writes the PERIODS_REQUEST row that getPeriods returns.
     */
    public static boolean postPeriods(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("PERIODS_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Returns the DIDATTICA_REQUEST text saved by postDidactics, or "".
     */
    public static String getDidactics() {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("DIDATTICA_REQUEST")});


        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Matches only rows from postAbsencesBetween, whose key is begin's string followed by end's.
     */
    public static String getAbsencesBetween(Date begin, Date end) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("ABSENCES_REQUEST")});

        query.and(RequestTable.user.is(user));
        query.and(RequestTable.arguments.is(begin.toString() + end.toString()));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Stores e under AGENDA_REQUEST with begin's string followed by end's as the key; getAgenda
     * and getAgendaTimestamp must be given Dates that print the same way, in the same order.
     */
    public static boolean postAgenda(Date begin, Date end, String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("AGENDA_REQUEST")
                .setDate(begin.toString() + end.toString())
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Range-keyed like postAgenda; getMeetingsTimestamp reads its fetch time with the same begin
     * and end.
     */
    public static boolean postMeetings(Date begin, Date end, String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("MEETINGS_REQUEST")
                .setDate(begin.toString() + end.toString())
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Saves the documents text with no arguments; getDocumentsTimestamp reads its fetch time.
     */
    public static boolean postDocuments(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("DOCUMENTS_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Stores lessons for a range; getLessonsBetween and getLessonsTimestamp look it up with the
     * same begin and end.
     */
    public static boolean postLessons(Date begin, Date end, String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("LESSONS_REQUEST")
                .setDate(begin.toString() + end.toString())
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Saves the text with an empty arguments string; getGeneralMeetingsTimestamp reads it by name
     * and user.
     */
    public static boolean postGeneralMeetings(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("GENERAL_MEETINGS_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * No date is set, so the arguments string is empty. This is the row getAbsences and
     * getAbsencesTimestamp find.
     */
    public static boolean postAbsences(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("ABSENCES_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Single-day key from day.toString(), matching what postLessonsOn stores.
     */
    public static String getLessonsOn(Date day) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("LESSONS_REQUEST")});

        query.and(RequestTable.arguments.is(day.toString()));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Writes the DIDATTICA_REQUEST row that getDidactics and getDidacticsTimestamp read.
     */
    public static boolean postDidactics(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("DIDATTICA_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Keys the row by day.toString(), the key getAbsencesOn rebuilds.
     */
    public static boolean postAbsencesOn(Date day, String content) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("ABSENCES_REQUEST")
                .setDate(day.toString())
                .setContent(content)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Keys the row by day.toString(), the key getLessonsOn rebuilds.
     */
    public static boolean postLessonsOn(Date day, String content) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("LESSONS_REQUEST")
                .setDate(day.toString())
                .setContent(content)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Keys the row by begin's string followed by end's, the key getAbsencesBetween rebuilds.
     */
    public static boolean postAbsencesBetween(Date begin, Date end, String content) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("ABSENCES_REQUEST")
                .setDate(begin.toString() + end.toString())
                .setContent(content)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Writes the BACHECA_REQUEST row read by getNoticeboard and getNoticeboardTimestamp.
     */
    public static boolean postNoticeboard(String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("BACHECA_REQUEST")
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * String concatenation appends the event code's toString text to the range key, and a null
     * code appends "null". The result must match what postAgendaEvent stored for the same begin,
     * end and code.
     */
    public static String getAgendaEvent(Date begin, Date end, Agenda.EventCode code) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("AGENDA_REQUEST")});

        query.and(RequestTable.arguments.is(begin.toString() + end.toString() + code));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * Stores under AGENDA_REQUEST, but with the code appended to the key, so getAgenda with the
     * same range does not find this row.
     */
    public static boolean postAgendaEvent(Date begin, Date end, Agenda.EventCode code, String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("AGENDA_REQUEST")
                .setDate(begin.toString() + end.toString() + code)
                .setContent(e)
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * The key is id followed directly by cntid's decimal text; for example, id "12" with cntid 3
     * gives "123". It must match what postNoticeboardInfo stored.
     */
    public static String getNoticeboardInfo(String id, int cntid) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        Where query = SQLite.select(RequestTable.eTag).
                from(StudentDataRequest.class)
                .where(new SQLOperator[]{RequestTable.key.is("BACHECA_INFO_REQUEST")});


        query.and(RequestTable.arguments.is(id + String.valueOf(cntid)));
        query.and(RequestTable.user.is(user));

        StudentDataRequest request = (StudentDataRequest) query.querySingle();
        return request != null ? request.content : "";
    }

    /**
     * setDate comes after setContent here; setter order does not matter, because build reads the
     * fields only when it is called.
     */
    public static boolean postNoticeboardInfo(String id, int cntid, String e) {
        User lastUser = session.getLastLoggedUser();
        String user = CodeUtils.getInnerCode(lastUser != null ? lastUser.getIdentity() : "");

        return (new RequestBuilder()
                .setRequestName("BACHECA_INFO_REQUEST")
                .setContent(e)
                .setDate(id + String.valueOf(cntid))
                .setIdentity(user)
                .build()
        ).save();
    }

    /**
     * Gathers the four values and hands itself to the private constructor. Fields left unset stay
     * null, except date, which the constructor turns into "". Each setter returns the builder so
     * calls can be chained.
     */
    private static final class RequestBuilder {

        private String requestName, date, identity, content;

        /**
         * Private, so only this class creates builders.
         */
        private RequestBuilder() { }

        private RequestBuilder setDate(String date) {
            this.date = date;
            return this;
        }

        private RequestBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        private RequestBuilder setRequestName(String requestName) {
            this.requestName = requestName;
            return this;
        }

        private RequestBuilder setIdentity(String identity) {
            this.identity = identity;
            return this;
        }

        /**
         * Each call makes a new row object with a fresh fetch time; the builder's fields are left
         * as they were.
         */
        private StudentDataRequest build() {
            return new StudentDataRequest(this);
        }

    }

}
