/*
 * Day and month boundaries are built with a Calendar in the default time zone. Formatting and
 * parsing create a new SimpleDateFormat on every call, so no formatter instance is shared between
 * calls. The boundary helpers build on each other: endOfDay starts from startOfDay, endOfMonth
 * from startOfMonth, and endOf from endOfDay. All of them therefore zero the time fields the same
 * way.
 */
package eu.dalmelia.classevivastudente.misc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers used across the app. Formatting and parsing use the default locale; parsing gives
 * null instead of throwing, since no caller catches. The other names are aliases of the same
 * operations, kept for their callers.
 */
public class DateUtils2 {

    public static String format(Date date, String pattern) {
        // A null date gives null instead of throwing.
        return date != null ? new SimpleDateFormat(pattern, Locale.getDefault()).format(date) : null;
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // parse(String) reads from the start of the text and may ignore trailing characters.
            // For example, "05/03/2020 extra" with the pattern "dd/MM/yyyy" still parses.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text, String pattern) {
        return parse(text, pattern);
    }

    /** The day's first moment, 00:00:00.000. */
    public static Date startOfDay(Date date) {
        // Calendar.getInstance uses the default time zone, so the boundaries are local midnights.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // HOUR_OF_DAY is used instead of HOUR, so an afternoon time also goes to 0 and not to 12.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date truncateTime(Date date) {
        return startOfDay(date);
    }

    public static Date normalize(Date date) {
        return startOfDay(date);
    }

    public static Date toMidnight(Date date) {
        return startOfDay(date);
    }

    public static Date startOf(Date date) {
        return startOfDay(date);
    }

    /** The day's last moment, 23:59:59.999: an inclusive upper bound. */
    public static Date endOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The code steps to the next midnight and takes off 1 ms, which stays correct on days not
        // 24 hours long. For example, 14 Mar 10:30 becomes 14 Mar 00:00, then 15 Mar 00:00, then
        // 14 Mar 23:59:59.999.
        calendar.setTime(startOfDay(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date lastMomentOfDay(Date date) {
        return endOfDay(date);
    }

    /** The last moment of the same day one year on. */
    public static Date endOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding a year to 29 Feb lands on 28 Feb, because Calendar clamps to the month's length.
        calendar.add(Calendar.YEAR, 1);
        return endOfDay(calendar.getTime());
    }

    public static Date nextDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The time of day is kept. For example, 31 Jan 10:00 becomes 1 Feb 10:00.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date startOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The time is cleared before the day is set. For example, 14 Mar 10:30 becomes 1 Mar
        // 00:00.
        calendar.setTime(startOfDay(date));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getMonthStart(Date date) {
        return startOfMonth(date);
    }

    /** The month's last moment. */
    public static Date endOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startOfMonth(date));
        // Stepping from the 1st means the month's length doesn't matter. For example, 1 Feb 00:00
        // becomes 1 Mar 00:00 and then 28 or 29 Feb 23:59:59.999.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Date getMonthEnd(Date date) {
        return endOfMonth(date);
    }
}
