package app.data.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import eu.dalmelia.classevivastudente.models.students.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StudentDataStoreMigrationTest {

    @After
    public void closeDatabase() {
        FlowManager.destroy();
    }

    @Test
    public void usersOfVersionOneGetTheirLastLogin() {
        // A file of version 1, whose users table has no lastLogin column yet.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("StudentDataStore.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE `users`(`username` TEXT UNIQUE ON CONFLICT FAIL, `password` TEXT, "
                + "`identity` TEXT, PRIMARY KEY(`username`))");
        old.execSQL("INSERT INTO `users` VALUES ('S1234567X', NULL, 'S1234567X')");
        old.setVersion(1);
        old.close();
        long before = System.currentTimeMillis();

        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(GeneratedDatabaseHolder.class).build());

        // UserMigration added the column and UserLastLoginMigration stamped the stored user.
        User user = new StudentDataStore().getLastLoggedUser();
        assertEquals("S1234567X", user.getUsername());
        assertTrue(user.getmLastLogin().getTime() >= before);
    }
}
