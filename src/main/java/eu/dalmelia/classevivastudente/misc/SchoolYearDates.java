package eu.dalmelia.classevivastudente.misc;

import android.content.Context;

import eu.dalmelia.classevivastudente.R;

import java.util.Date;

/**
 * Contains specific scholar year constants such as start or end date.
 *
 */
public class SchoolYearDates {
    public static Date getEndDate(Context context) {
        Date endDate;
        AppPreferences prefs = AppPreferences.create(context);
        String url = prefs.getUrl();

        // Any URL containing "ar.dalmelia.eu" uses the Argentina dates. All other URLs, including
        // an empty one, use the default dates. Both strings must be in yyyy-MM-dd format.
        if(url.contains("ar.dalmelia.eu")) {
            endDate = DateUtils2.parseDate(context.getString(R.string.endDateForArgentina), "yyyy-MM-dd");
        } else {
            endDate = DateUtils2.parseDate(context.getString(R.string.endDate), "yyyy-MM-dd");
        }

        return endDate;
    }

    public static Date getStartDate(Context context) {
        Date endDate;
        // Each call creates a new AppPreferences, which looks up the last logged user again. The
        // local variable holds the start date despite its name.
        AppPreferences prefs = AppPreferences.create(context);
        String url = prefs.getUrl();

        if(url.contains("ar.dalmelia.eu")) {
            endDate = DateUtils2.parseDate(context.getString(R.string.startDateForArgentina), "yyyy-MM-dd");
        } else {
            endDate = DateUtils2.parseDate(context.getString(R.string.startDate), "yyyy-MM-dd");
        }

        return endDate;
    }
}
