/*
 * Checks Subject.getGrades for one period: it must keep only that subject's grades in that period
 * and order them by date, oldest first. The test stores two periods and one subject through
 * StudentDataStore, saves four grades straight to the database under USER, then reads the subject
 * and period back from the store.
 */
package eu.dalmelia.classevivastudente.models.students.students;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import app.data.store.StudentDataStore;

import eu.dalmelia.classevivastudente.models.students.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectTest {

    /** The stores key rows by the inner code of the identity S1234567X. */
    private static final String USER = "1234567";

    private final StudentDataStore store = new StudentDataStore();

    @Before
    public void openDatabase() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication())
                .addDatabaseHolder(GeneratedDatabaseHolder.class).build());
        new User.Builder().identity("S1234567X").username("S1234567X").password("p").lastLogin(new Date())
                .build().save();
    }

    @After
    public void closeDatabase() {
        FlowManager.destroy();
    }

    /**
     * Saves a grade with value 7 under USER; date is in milliseconds since the epoch.
     */
    private static Grade grade(int id, int subjectId, int period, long date) {
        Grade grade = new Grade.Builder().id(id).subjectId(subjectId).period(period).date(new Date(date))
                .value(7f).build();
        grade.setUser(USER);
        grade.save();
        return grade;
    }

    @Test
    public void gradesOfOnePeriod() {
        Gson gson = new Gson();
        store.replacePeriods(Arrays.asList(
                gson.fromJson("{\"periodCode\":\"Q1\",\"periodPos\":1}", Period.class),
                gson.fromJson("{\"periodCode\":\"Q2\",\"periodPos\":2}", Period.class)), USER);
        store.replaceSubjects(Collections.singletonList(
                new Subject.Builder().id(5).description("MATEMATICA").teachers(new ArrayList<>()).build()), USER);
        // Grades 1 and 2 are subject 5 in period 1 at 3,000 and 1,000 ms; grade 3 is the right
        // subject in period 2 and grade 4 the wrong subject in period 1, so the expected order is
        // 2 then 1.
        grade(1, 5, 1, 3_000);
        grade(2, 5, 1, 1_000);
        grade(3, 5, 2, 2_000);
        grade(4, 6, 1, 2_000);

        Subject subject = store.getSubjects().get(0);
        // Relies on the store returning Q1, position 1, first.
        Period first = store.getPeriods().get(0);
        List<Grade> grades = subject.getGrades(first);

        // Only subject 5 in period 1, oldest first.
        assertEquals(2, grades.size());
        assertEquals(2, grades.get(0).getId());
        assertEquals(1, grades.get(1).getId());
    }
}
