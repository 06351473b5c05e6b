/*
 * A new DBFlow database is opened before each test and destroyed after it. The tests check two
 * storage rules through SignedInUser.store: the password column doesn't hold the plain text, and
 * logout leaves no user behind.
 */
package app.data.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.models.students.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void passwordIsStoredEncrypted() {
        SignedInUser.store("S1234567X", "segreta", "S1234567X");

        // The file is opened directly and read-only, outside DBFlow, to see the raw stored column.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("StudentDataStore.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT password FROM users", null)) {
            // Moves to the single row that store wrote.
            cursor.moveToFirst();
            // This only asserts that the stored value differs, so any stored form other than the
            // plain text passes.
            assertNotEquals("segreta", cursor.getString(0));
        } finally {
            db.close();
        }
    }

    @Test
    public void logoutRemovesTheUser() {
        User user = SignedInUser.store("S1234567X", "segreta", "S1234567X");

        store.logout(user);

        // The user is checked both ways it can be read back: by hasUser and by getLastLoggedUser.
        assertFalse(store.hasUser());
        assertNull(store.getLastLoggedUser());
    }
}
