/*
 * Checks the push path against a local school server seeded with SignedInUser.DATA. A new token
 * must be sent to the server and kept in the PREFERENCES_NOTIFICATION preferences with the time it
 * was stored; the launcher sends a stored token again only once it is over thirty days old. The
 * launcher must reach MainActivity even when the school lists no diaries, and a received message
 * must become a notification whose tap goes through LoaderActivity and MainActivity to
 * ValutazioniActivity. The server's recorded pushTokens, read by registered, prove a token was
 * sent.
 */
package eu.dalmelia.classevivastudente.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.activities.LoaderActivity;
import eu.dalmelia.classevivastudente.activities.MainActivity;
import eu.dalmelia.classevivastudente.activities.students.ValutazioniActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import schoolserver.SchoolServer;

/** Push messages: the token registered with the server, a message shown and its tap routed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MyFirebaseMessagingServiceTest {

    @Rule
    public SchoolServerRule school = SchoolServerRule.withData(SignedInUser.DATA);

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the service and launcher write to, under the keys PREFERENCES_TOKEN and
     * PREFERENCES_DATE.
     */
    private final SharedPreferences stored = app.getSharedPreferences("PREFERENCES_NOTIFICATION", Context.MODE_PRIVATE);

    @Before
    public void signIn() {
        SignedInUser.store("S1234567X", "studente1", "S1234567X");
    }

    private JsonObject registered() {
        JsonArray tokens = school.server().state().getAsJsonArray("pushTokens");
        // Null when the server has recorded no token; otherwise the first one recorded, with its
        // token and ident.
        return tokens == null || tokens.size() == 0 ? null : tokens.get(0).getAsJsonObject();
    }

    /** Starts the app from its launcher, as a tap on its icon or on a notification does. */
    private LoaderActivity launch(Intent intent) {
        LoaderActivity launcher = Robolectric.buildActivity(LoaderActivity.class, intent).setup().get();
        // The launcher finishes once it has handed over, so a launcher that never finishes fails
        // here.
        assertTrue(SignedInUser.await(launcher::isFinishing));
        return launcher;
    }

    @Test
    public void aNewTokenIsRegisteredAndStoredWithItsDate() {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-nuovo");

        assertTrue(SignedInUser.await(() -> "token-nuovo".equals(stored.getString("PREFERENCES_TOKEN", null))));
        assertEquals("token-nuovo", registered().get("token").getAsString());
        assertEquals("S1234567X", registered().get("ident").getAsString());
        // The stored date must be the time of registration, within the last minute.
        assertTrue(System.currentTimeMillis() - stored.getLong("PREFERENCES_DATE", 0) < TimeUnit.MINUTES.toMillis(1));
    }

    @Test
    public void aTokenOlderThanThirtyDaysIsSentAgainAtLaunchAFreshOneIsNot() {
        // 29 days old: under the thirty-day limit, so the launch must not send it.
        long fresh = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29);
        stored.edit().putString("PREFERENCES_TOKEN", "token-del-telefono").putLong("PREFERENCES_DATE", fresh).commit();
        launch(new Intent(app, LoaderActivity.class));
        // The result is ignored on purpose: this only leaves the launch time to send, and the wait
        // is expected to run out.
        SignedInUser.await(() -> registered() != null);
        assertNull(registered());
        assertEquals(fresh, stored.getLong("PREFERENCES_DATE", 0));

        // 31 days old: the next launch must send the stored token again and store a new date.
        stored.edit().putLong("PREFERENCES_DATE", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)).commit();
        launch(new Intent(app, LoaderActivity.class));
        assertTrue(SignedInUser.await(() -> registered() != null));
        assertEquals("token-del-telefono", registered().get("token").getAsString());
        assertTrue(SignedInUser.await(() -> System.currentTimeMillis() - stored.getLong("PREFERENCES_DATE", 0) < TimeUnit.MINUTES.toMillis(1)));
    }

    @Test
    public void aLaunchWhoseSchoolAnswersNoDiaryStillOpensTheMainScreen() throws Exception {
        // The new server reuses the old port, so the address the app uses still reaches it.
        int port = URI.create(school.baseUrl()).getPort();
        school.server().stop();
        File data = File.createTempFile("school-data", ".json");
        data.deleteOnExit();
        // The text replaced must match DATA exactly; otherwise the file keeps its diary and the
        // test no longer covers an empty list.
        Files.write(data.toPath(), SignedInUser.DATA.replace("[{\"id_diario\": -1, \"nome_diario\": \"Registro\"}]", "[]")
                .getBytes(StandardCharsets.UTF_8));
        SchoolServer withoutDiaries = new SchoolServer(data, port);
        withoutDiaries.start();
        try {
            LoaderActivity launcher = launch(new Intent(app, LoaderActivity.class));
            assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Stops the replacement server even when the assertion fails.
            withoutDiaries.stop();
        }
    }

    @Test
    public void aMessageBecomesANotificationWhoseTapOpensTheScreenOfItsTypeAfterALaterMessageToo() {
        Bundle message = new Bundle();
        // The gcm.notification keys become the message's notification title and body; id, action
        // and type stay as data.
        message.putString("gcm.notification.title", "Nuovo voto");
        message.putString("gcm.notification.body", "Matematica: 7½");
        message.putString("id", "voto-101");
        message.putString("action", "ADD");
        message.putString("type", "32");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        // The second message differs only in id and type, so it gets its own notification and must
        // not change where the first one's tap leads.
        message.putString("id", "bacheca-7");
        message.putString("type", "16");
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // A notification's id is the hash of the message id, so it can be looked up from the first
        // message's id.
        Notification shown = shadowOf(manager).getNotification("voto-101".hashCode());
        assertEquals("Nuovo voto", shadowOf(shown).getContentTitle());
        assertEquals("Matematica: 7½", shadowOf(shown).getContentText());
        assertEquals("cvv_channel", shown.getChannelId());

        List<Intent> tap = List.of(shadowOf(shown.contentIntent).getSavedIntents());
        // The last of the pending intent's saved intents is the one that opens the app, here
        // LoaderActivity.
        Intent toLauncher = tap.get(tap.size() - 1);
        assertEquals(LoaderActivity.class.getName(), toLauncher.getComponent().getClassName());
        LoaderActivity launcher = launch(toLauncher);
        Intent toMain = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // MainActivity, opened with the launcher's intent, forwards to the screen for type 32.
        assertEquals(ValutazioniActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
