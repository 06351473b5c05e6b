/*
 * Refreshes the calendar or the subject list from the network on an IntentService worker thread,
 * choosing which one by the intent's action. Each fetch checks connectivity first and does nothing
 * when offline. Otherwise it asks the Core data access object for that key to load in ONLINE mode.
 * An intent with any other action, or a null intent, is ignored.
 */
package eu.dalmelia.classevivastudente.services;

import android.app.IntentService;
import android.content.Intent;

import net.connectivity.monitor.NetworkStatus;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;

public class FetchDataService extends IntentService {

    private static final String ACTION_FETCH_CALENDAR = "eu.dalmelia.classevivastudente.services.action.ACTION_FETCH_CALENDAR";
    private static final String ACTION_FETCH_SUBJECTS = "eu.dalmelia.classevivastudente.services.action.ACTION_FETCH_SUBJECTS";

    public FetchDataService() {

        super("FetchDataService");

    }

    private void fetchCalendar() {

        // When offline, the method returns without calling load, so no fetch is attempted.
        if (!NetworkStatus.from(this).isOnline()) return;

        // ONLINE mode is requested for the calendar data access object.
        Core.getInstance().getDao(Core.DaoKey.CALENDAR).load(BaseLoader.Action.ONLINE);

    }

    private void fetchSubjects() {

        if (!NetworkStatus.from(this).isOnline()) return;

        // Same steps as fetchCalendar, but for the subject data access object.
        Core.getInstance().getDao(Core.DaoKey.SUBJECT).load(BaseLoader.Action.ONLINE);

    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The null check covers a null intent passed to onHandleIntent.
        if (intent != null) {

            final String action = intent.getAction();
            if (ACTION_FETCH_CALENDAR.equals(action)) {

                fetchCalendar();

            } else if (ACTION_FETCH_SUBJECTS.equals(action)) {

                fetchSubjects();

            }

        }

    }

}
