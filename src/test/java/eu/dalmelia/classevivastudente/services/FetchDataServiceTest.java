/*
 * Runs FetchDataService's calendar refresh action against a school server loaded from
 * stubs/school-data.json, with stored credentials, and checks that the store ends up with that
 * server's three day events.
 */
package eu.dalmelia.classevivastudente.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.data.store.StudentDataStore;

@RunWith(RobolectricTestRunner.class)
public class FetchDataServiceTest {

    @Rule
    public SchoolServerRule school = new SchoolServerRule(new File("stubs/school-data.json"));

    @Test
    public void theCalendarRefreshStoresTheServersSchoolDays() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
        Intent intent = new Intent("eu.dalmelia.classevivastudente.services.action.ACTION_FETCH_CALENDAR");

        // handleIntent runs the action on the test thread; the store is still awaited below, since
        // the writes may finish after it returns.
        Robolectric.buildIntentService(FetchDataService.class, intent).create().handleIntent();

        StudentDataStore store = new StudentDataStore();
        assertTrue(SignedInUser.await(() -> store.getDayEvents().size() == 3));
        assertEquals(3, store.getDayEvents().size());
    }
}
