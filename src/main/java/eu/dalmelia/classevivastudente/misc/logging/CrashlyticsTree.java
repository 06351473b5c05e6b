/*
 * Sends log lines that pass the INFO/ERROR filter to Crashlytics' log; the throwable is not passed
 * on.
 */
package eu.dalmelia.classevivastudente.misc.logging;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends FilteredTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (isLoggable(tag, priority)) {
            Crashlytics.log(priority, tag, message);
        }
    }

}
