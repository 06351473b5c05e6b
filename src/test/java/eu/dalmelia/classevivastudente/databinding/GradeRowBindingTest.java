package eu.dalmelia.classevivastudente.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.f_2;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.students.Grade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** List rows are inflated by their adapter and bound the way their holders bind them. */
@RunWith(RobolectricTestRunner.class)
public class GradeRowBindingTest {

    private static View inflate(int layout) {
        // Rows are inflated with their screen's themed context.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(layout, null);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void gradeRowShowsValueAndSubject() {
        View row = inflate(R.layout.item_voto);
        ItemVotoBinding binding = f_2.a(row);

        binding.setGrade(new Grade.Builder().stringValue("7½").value(7.5f).description("MATEMATICA")
                .type("Scritto").notes("").build());

        assertTrue(texts(row).contains("7½"));
        assertEquals("Matematica", binding.materia.getText().toString());
        assertEquals("Scritto", binding.type.getText().toString());
        assertEquals(View.GONE, binding.description.getVisibility());
    }

    @Test
    public void recycledRowShowsTheNextGradeAndItsNotes() {
        View row = inflate(R.layout.item_voto);
        ItemVotoBinding first = f_2.a(row);
        first.setGrade(new Grade.Builder().stringValue("4").value(4f).description("STORIA").notes("").build());

        ItemVotoBinding again = DataBindingUtil.bind(row);
        again.setGrade(new Grade.Builder().stringValue("9").value(9f).description("INGLESE")
                .notes("Ottima esposizione").build());

        assertSame(first, again);
        assertTrue(texts(row).contains("9"));
        assertEquals("Inglese", again.materia.getText().toString());
        assertEquals("Ottima esposizione", again.description.getText().toString());
        assertEquals(View.VISIBLE, again.description.getVisibility());
    }

    @Test
    public void registerCountersAreTheThreeIncludedRows() {
        ActivityRegistroBinding binding = DataBindingUtil.bind(inflate(R.layout.activity_registro));

        binding.assenze.setNumero(3);
        binding.ritardi.setNumero(1);

        assertEquals("3", texts(binding.assenze.getRoot()).get(0));
        assertEquals("1", texts(binding.ritardi.getRoot()).get(0));
        assertEquals("0", texts(binding.uscite.getRoot()).get(0));
    }
}
