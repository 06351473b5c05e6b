/*
 * Browses the partner area without an account. DiaryContentLoader fetches the school's contents
 * into the ContentsDiary table. InalpiCruscottoActivity then lists one entry per position,
 * InalpiActivity lists that position's contents, and a tap opens WebActivity. The fake server
 * keeps per-content view and click counters under _stats, which stat reads to check what the
 * screens reported.
 */
package eu.dalmelia.classevivastudente.activities.inalpi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.jalvefen.Session;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.SchoolServerRule;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.core.fetch.DiaryContentLoader;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J34: the partner area, browsed without an account: the dashboard, a position's list, statistics. */
@RunWith(RobolectricTestRunner.class)
public class PartnerAreaTest {

    /**
     * Builds one content item with the given id, position and link and otherwise fixed fields; the
     * title becomes "Contenuto " followed by the id.
     */
    private static String content(int id, String position, String link) {
        return "{\"id_contenuto\": " + id + ", \"id_tipo_contenuto\": 1, \"posizione\": \"" + position + "\", \"ordine\": 1,"
                + " \"inizio\": \"2026-10-01\", \"fine\": \"2027-06-30\", \"scadenza\": \"2027-06-30\", \"titolo\": \"Contenuto " + id + "\","
                + " \"link\": \"" + link + "\", \"contenuto_html\": \"\", \"tipo\": \"Immagine\", \"immagine_generata\": \"/contenuti/" + id + ".png\","
                + " \"visibile_prima_inizio\": 1}";
    }

    /**
     * Three contents, each in its own position, and no accounts or students.
     */
    @Rule
    public SchoolServerRule school = SchoolServerRule.withData("{"
            + "\"school\": {\"code\": \"SC01\", \"name\": \"Scuola\", \"diaries\": [{\"id_diario\": 2, \"nome_diario\": \"Diario\"}],"
            + "  \"contents\": [" + content(41, "La filiera del benessere", "filiera.example") + ", "
            + content(42, "Conosciamoci", "noi.example") + ", " + content(43, "Il ricettario", "ricette.example/torta") + "]},"
            + "\"accounts\": [], \"students\": {}}");

    private static RecyclerView list(AppCompatActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        Session.texts(list);
        return list;
    }

    /**
     * Reads the counter for type from the content at index in the server's state, or 0 when that
     * content has no _stats or no such counter yet.
     */
    private int stat(int index, String type) {
        JsonArray contents = school.server().state().getAsJsonObject("school").getAsJsonArray("contents");
        JsonObject stats = contents.get(index).getAsJsonObject().getAsJsonObject("_stats");
        return stats == null || !stats.has(type) ? 0 : stats.get(type).getAsInt();
    }

    @Test
    public void dashboardListsThePositionsAndAContentTapSendsItsStatistic() {
        // The school entry's "browse" stores the school code; the home loads its contents.
        AppPreferences.create(RuntimeEnvironment.getApplication()).saveSchoolCode("SC01");
        // The loader runs asynchronously, so the wait below is for all three rows in the table.
        new DiaryContentLoader(null, "2026", "SC01", RuntimeEnvironment.getApplication()).load();
        assertTrue(Session.waitFor(() -> SQLite.select().from(ContentsDiary.class).queryList().size() == 3));

        AppCompatActivity drawer = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        InalpiCruscottoActivity dashboard = Robolectric.buildActivity(InalpiCruscottoActivity.class,
                InalpiCruscottoActivity.newIntent(drawer)).setup().get();
        assertEquals(3, list(dashboard).getAdapter().getItemCount());
        // Every content shown on the dashboard gets at least one view recorded.
        assertTrue(Session.waitFor(() -> stat(0, "view") >= 1 && stat(1, "view") >= 1 && stat(2, "view") >= 1));

        // The third row's button starts the position list, with the position's name in
        // BUNDLE_POSIZIONE.
        list(dashboard).getChildAt(2).findViewById(R.id.button).performClick();
        Intent position = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("Il ricettario", position.getStringExtra("BUNDLE_POSIZIONE"));

        InalpiActivity recipes = Robolectric.buildActivity(InalpiActivity.class, position).setup().get();
        // Only content 43 has that position, so its list holds one item.
        assertEquals(1, list(recipes).getAdapter().getItemCount());
        list(recipes).getChildAt(0).performClick();

        Intent web = shadowOf(recipes).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("INALPI", web.getStringExtra("BUNDLE_TYPE"));
        assertEquals("http://ricette.example/torta", web.getStringExtra("BUNDLE_URL"));
        // Only the tapped content's click counter rises; the first content's stays at 0.
        assertTrue(Session.waitFor(() -> stat(2, "click") == 1));
        assertEquals(0, stat(0, "click"));
    }
}
