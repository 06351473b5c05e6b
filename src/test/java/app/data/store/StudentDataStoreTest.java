package app.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StudentDataStoreTest {

    private final StudentDataStore store = new StudentDataStore();

    @Before
    public void openDatabase() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(GeneratedDatabaseHolder.class).build());
    }

    @After
    public void closeDatabase() {
        FlowManager.destroy();
    }

    /** As LoginActivity.onLoginSuccess stores a login. */
    private static User logIn(String username, String password, Date when, String token) {
        User user = new User.Builder().identity(username).username(username).password(password)
                .lastLogin(when).build();
        user.setLastLoginChoice();
        user.save();
        new PlainResponse(username, "Mario", "Rossi", token, when, new Date(when.getTime() + 3600_000)).save();
        return user;
    }

    @Test
    public void loginIsReadBackForReLogin() {
        logIn("S1234567X", "segreta", new Date(), "token-1");

        // LoginSessionCallback.buildLoginRequest and getToken read the stored user like this.
        User user = store.getLastLoggedUser();
        assertEquals("S1234567X", user.getUsername());
        assertEquals("S1234567X", user.getIdentity());
        assertEquals("segreta", user.getPassword());
        assertEquals("token-1", user.getPlainResponse().getToken());
        assertTrue(store.hasAccount("S1234567X"));

        // A re-login stores the new response over the old one of the same identity.
        new PlainResponse("S1234567X", "Mario", "Rossi", "token-2", new Date(), new Date()).save();
        assertEquals("token-2", store.getLastLoggedUser().getPlainResponse().getToken());
    }

    @Test
    public void passwordIsStoredEncrypted() {
        logIn("S1234567X", "segreta", new Date(), "token-1");

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("StudentDataStore.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT password FROM users", null)) {
            cursor.moveToFirst();
            assertNotEquals("segreta", cursor.getString(0));
        } finally {
            db.close();
        }
    }

    @Test
    public void currentUserIsTheLastLoggedIn() {
        logIn("S1111111X", "a", new Date(1000), "t1");
        logIn("S2222222X", "b", new Date(2000), "t2");

        assertEquals("S2222222X", store.getLastLoggedUser().getUsername());
        assertEquals(2, store.getUsers().size());
    }

    @Test
    public void logoutRemovesTheUser() {
        User user = logIn("S1234567X", "segreta", new Date(), "token-1");

        store.logout(user);

        assertFalse(store.hasUser());
        assertNull(store.getLastLoggedUser());
    }
}
