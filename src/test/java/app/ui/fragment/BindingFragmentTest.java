package app.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.appcompat.app.AppCompatActivity;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import app.ui.grades.AverageFragment;

import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BindingFragmentTest {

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
    public void fragmentInflatesTheLayoutItNamesAndFillsItsVariables() {
        User user = new User.Builder().identity("S1234567X").username("S1234567X").password("segreta")
                .lastLogin(new Date()).build();
        user.save();
        new Grade.Builder().id(1).user("1234567").code("GRV0").value(6f).weightFactor(1).stringValue("6").build().save();
        new Grade.Builder().id(2).user("1234567").code("GRV0").value(8f).weightFactor(2).stringValue("8").build().save();

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AverageFragment fragment = AverageFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertSame(fragment.getView(), fragment.binding.getRoot());
        assertEquals(7.33f, fragment.binding.getAvg(), 0.01f);
        assertEquals("7.3", fragment.binding.avg.getText().toString());
        assertEquals(73, fragment.binding.totalProgress.getProgress());
    }
}
