/*
 * Loads timetable lessons for today, for one day or for a date range, from the API or the data
 * store. loadFromDate and loadBetween set the dates and then call load, and reset clears both.
 * Each online result is saved asynchronously under its mode's date key and then passed to the
 * listener. Single-day results are sorted by hour position first.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Lesson;

import app.network.service.DiaryService;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The dates pick the mode: a range when toDate is set, one day when only fromDate is set, today
 * otherwise. onETag, deliverFromCache, createCall and onSuccess must check them in this
 * same order.
 */
public class LessonsTask extends BaseLoader<List<Lesson>, DiaryService> {
    private Date fromDate;
    /**
     * A non-null value alone selects range mode, whatever fromDate holds.
     */
    private Date toDate;

    public LessonsTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    /**
     * In today mode the ETag is posted for the start of the current day, the same date under which
     * onSuccess saves today's lessons.
     */
    @Override
    public void onETag(String user) {
        if (toDate != null)
            StudentDataRequest.postLessons(fromDate, toDate, user);
        else if (fromDate != null)
            StudentDataRequest.postLessonsOn(fromDate, user);
        else
            StudentDataRequest.postLessonsOn(DateUtils2.startOfDay(new Date()), user);
    }

    @Override
    protected void deliverFromCache() {
        List<Lesson> result;

        // Today mode reads getSortedLessons rather than the lessons stored for today's date.
        if (toDate != null)
            result = dataStore.getLessonsInRange(fromDate, toDate);
        else if (fromDate != null)
            result = dataStore.getLessons(fromDate);
        else
            result = dataStore.getSortedLessons();

        if (listener != null)
            listener.onLoaded(result);
    }

    public void loadFromDate(Action action, Date date) {
        this.fromDate = date;
        // Clears any range left by loadBetween; otherwise the toDate checks would keep the task in
        // range mode.
        this.toDate = null;
        load(action);
    }

    @Override
    public LessonsTask clone() {
        return new LessonsTask(context, apiProvider);
    }

    public void loadBetween(Action action, Date fromDate, Date toDate) {
        this.fromDate = fromDate;
        this.toDate = toDate;

        load(action);
    }

    @Override
    protected void reset() {
        this.fromDate = null;
        this.toDate = null;
    }

    /**
     * Sorts in place by ascending getHourPosition. Collections.sort is stable, so lessons with the
     * same hour position keep their server order.
     */
    private void sortByHour(List<Lesson> lesson) {
        Collections.sort(lesson, (o1, o2) -> {
            return Integer.valueOf(o1.getHourPosition()).compareTo(o2.getHourPosition());
        });
    }

    @Override
    public retrofit2.Call<List<Lesson>> createCall(String token) {
        if (toDate != null) {
            // Dates are sent as eight digits: four for the year, then two for the month and two
            // for the day.
            String fromString = DateUtils2.formatDate(fromDate, "yyyyMMdd");
            String toString = DateUtils2.formatDate(toDate, "yyyyMMdd");
            String tag = StudentDataRequest.getLessonsBetween(fromDate, toDate);

            return getApi().getLessonsBetween(tag, token, fromString, toString);
        } else if (fromDate != null) {
            String fromString = DateUtils2.formatDate(fromDate, "yyyyMMdd");
            String tag = StudentDataRequest.getLessonsOn(fromDate);

            return getApi().getLessonsByDay(tag, token, fromString);
        } else {
            String tag = StudentDataRequest.getLessons();

            return getApi().getTodayLessons(tag, token);
        }
    }

    @Override
    public void onSuccess(String user, int salt, List<Lesson> result) {
        if (toDate != null) {
            dataStore.saveLessonsInRangeAsync(result, fromDate, toDate, user);
        } else if (fromDate != null) {
            dataStore.saveLessonsAsync(result, fromDate, user);

            // Only single-day results are sorted. Range and today results reach the listener in
            // the order received.
            sortByHour(result);
        } else {
            dataStore.saveLessonsAsync(result, DateUtils2.startOfDay(new Date()), user);
        }

        if (listener != null)
            listener.onLoaded(result);
    }
}
