/*
 * Finds the Monday and the Sunday of the Monday-to-Sunday week holding a date, keeping its time of
 * day.
 */
package eu.dalmelia.classevivastudente.misc;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

public class WeekBounds {
    public static DateTime sundayOf(Date date) {
        return sundayOf(new DateTime(date));
    }

    public static DateTime mondayOf(Date date) {
        return mondayOf(new DateTime(date));
    }

    public static DateTime sundayOf(DateTime date) {
        // Joda's withDayOfWeek stays in the same ISO week, so a Wednesday moves four days forward
        // here and two days back in mondayOf.
        return date.dayOfWeek().get() != DateTimeConstants.SUNDAY ? date.withDayOfWeek(DateTimeConstants.SUNDAY) : date;
    }

    public static DateTime mondayOf(DateTime date) {
        return date.dayOfWeek().get() != DateTimeConstants.MONDAY ? date.withDayOfWeek(DateTimeConstants.MONDAY) : date;
    }

}
