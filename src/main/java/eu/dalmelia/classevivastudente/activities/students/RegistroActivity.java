/*
 * Builds the register dashboard: a tab pager, recent grades from the local store, absence totals,
 * and upcoming meetings and talks, plus tiles that open each section's screen. onCreate sets up
 * the toolbar, the tab pager and the meetings adapter once. Each onResume reloads grades,
 * absences, talks and meetings and then attaches the click listeners, which onPause removes again.
 * The loaders come from Core and run in FETCH or OFFLINE mode depending on d.f.a.a.a(this).a().
 * Every tile listener logs a select_content analytics event before it starts its screen.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BrandedBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.AbsenceListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalksTask;
import eu.dalmelia.classevivastudente.core.fetch.TeachersTask;
import eu.dalmelia.classevivastudente.databinding.ActivityRegistroBinding;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.AbsenceCounter;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Absence;
import eu.dalmelia.classevivastudente.models.students.students.Grade;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import app.ui.adapters.TabsPagerAdapter;
import app.ui.overview.GradesAdapter;
import app.ui.overview.MeetingsAdapter;
import app.data.store.StudentDataStore;
import app.ui.callbacks.Dismissible;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RegistroActivity extends BrandedBindingActivity<ActivityRegistroBinding> implements Dismissible {

    /**
     * Created again by loadGrades on each resume; onPause depends on it being set by then.
     */
    private GradesAdapter gradesAdapter;
    /**
     * Created once in onCreate and shared by the meetings and talks loaders, which both append to
     * it.
     */
    private MeetingsAdapter meetingsAdapter;
    /**
     * A tap on the grade list opens the same screen as the ultimiVoti tile, with the same
     * analytics name.
     */
    private GradesAdapter.OnGradeClickListener gradesCallback = () -> {
        logScreenView(getString(R.string.action_voti));
        startActivity(ValutazioniActivity.intentFor(this));
    };
    /**
     * The listeners are kept in fields so that onResume attaches the same instances each time and
     * onPause can clear them.
     */
    private View.OnClickListener gradesClickListener = view -> {
        logScreenView(getString(R.string.action_voti));
        startActivity(ValutazioniActivity.intentFor(RegistroActivity.this));
    };
    private View.OnClickListener noticeboardClickListener = view -> {
        logScreenView(getString(R.string.action_bacheca));
        startActivity(BachecaActivity.createIntent(RegistroActivity.this));
    };
    private View.OnClickListener notesClickListener = view -> {
        logScreenView(getString(R.string.action_note));
        startActivity(NoteActivity.createIntent(RegistroActivity.this));
    };
    private View.OnClickListener didacticClickListener = view -> {
        logScreenView(getString(R.string.action_didattica));
        startActivity(DidatticaActivity.newIntent(RegistroActivity.this));
    };
    private View.OnClickListener agendaClickListener = view -> {
        logScreenView(getString(R.string.action_agenda));
        startActivity(AgendaActivity.newIntent(RegistroActivity.this));
    };
    private View.OnClickListener lessonsClickListener = view -> {
        logScreenView(getString(R.string.action_lessons));
        startActivity(LessonActivity.createIntent(RegistroActivity.this));
    };
    private View.OnClickListener meetingsClickListener = view -> {
        logScreenView(getString(R.string.action_meetings));
        startActivity(MeetingsActivity.createIntent(RegistroActivity.this));
    };
    /**
     * Adapter-level counterpart of meetingsClickListener, leading to the same screen and the same
     * analytics name.
     */
    private MeetingsAdapter.OnMeetingClickListener meetingsCallback = () -> {
        logScreenView(getString(R.string.action_meetings));
        startActivity(MeetingsActivity.createIntent(RegistroActivity.this));
    };
    private View.OnClickListener documentsClickListener = view -> {
        logScreenView(getString(R.string.action_documents));
        startActivity(DocumentsActivity.newIntent(RegistroActivity.this));
    };
    /**
     * Shared by both the containerAssenze and assenzeRitardi views.
     */
    private View.OnClickListener absencesClickListener = view -> {
        logScreenView(getString(R.string.action_assenze));
        startActivity(AssenzeRitardiActivity.createIntent(RegistroActivity.this));
    };

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RegistroActivity.class);
    }

    /**
     * Results are appended to the shared meetingsAdapter. The empty view is recomputed after each
     * batch, so it hides as soon as either this loader or loadOverallTalks delivers an item.
     */
    private void loadMeetings(BaseLoader.Action action) {
        // The range bounds come from DateUtils2.startOf and DateUtils2.endOf, each applied to the
        // current time.
        Date now = DateUtils2.startOf(new Date());
        Date nextYear = DateUtils2.endOf(new Date());
        TeachersTask meetingLoader = (TeachersTask) Core.getInstance().getDao(Core.DaoKey.MEETINGS);
        meetingLoader.setListener(meeting -> {
            this.meetingsAdapter.addMeetings(meeting);
            this.binding.noColloqui.setVisibility(this.meetingsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        });
        meetingLoader.loadBetween(action, now, nextYear);
    }

    private void showAbsences(List<Absence> absenceList) {
        // AbsenceCounter splits the list into three totals, which are shown with their colour and
        // label on the assenze, ritardi and uscite tiles.
        AbsenceCounter absenceMgr = new AbsenceCounter(absenceList);
        int altriAssenze = absenceMgr.getAbsenceCount();
        int ritardi = absenceMgr.getLateCount();
        int uscite = absenceMgr.getExitCount();
        binding.assenze.setNumero(altriAssenze);
        // With PorterDuff SRC_IN, the filter colour replaces the drawable's own colours and keeps its shape.
        binding.assenze.image.getDrawable().setColorFilter(getResources().getColor(R.color.assenza), PorterDuff.Mode.SRC_IN);
        binding.assenze.textAssenze.setText(getString(R.string.lbl_assenza));
        binding.ritardi.setNumero(ritardi);
        binding.ritardi.image.getDrawable().setColorFilter(getResources().getColor(R.color.ritardo), PorterDuff.Mode.SRC_IN);
        binding.ritardi.textAssenze.setText(getString(R.string.lbl_ritardo));
        binding.uscite.setNumero(uscite);
        binding.uscite.image.getDrawable().setColorFilter(getResources().getColor(R.color.uscita), PorterDuff.Mode.SRC_IN);
        binding.uscite.textAssenze.setText(getString(R.string.lbl_uscite));
    }

    private void loadAbsences() {
        // Unlike loadAll, the OFFLINE branch here shows no snackbar.
        BaseLoader.Action action = d.f.a.a.a(this).a() ? BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;
        AbsenceListLoader loader = (AbsenceListLoader) Core.getInstance().getDao(Core.DaoKey.ABSENCES);
        loader.setListener(absences -> showAbsences(absences));
        loader.load(action);
    }

    /**
     * Talks and meetings use the same mode; in OFFLINE mode the snackbar is shown once, after both
     * loads have started.
     */
    private void loadAll() {
        if (d.f.a.a.a(this).a()) {
            loadOverallTalks(BaseLoader.Action.FETCH);
            loadMeetings(BaseLoader.Action.FETCH);
        } else {
            loadOverallTalks(BaseLoader.Action.OFFLINE);
            loadMeetings(BaseLoader.Action.OFFLINE);
            dismiss();
        }
    }

    private void loadGrades() {
        // Grades are read synchronously from the local store for the last logged user's inner
        // code, not through a Core loader.
        StudentDataStore dataStore = new StudentDataStore();
        String studentIdentity = CodeUtils.getInnerCode(dataStore.getLastLoggedUser().getIdentity());
        List<Grade> grades = dataStore.getGradesByIdentity(studentIdentity);
        // A new adapter is made on every call, so onResume must call this method before it
        // attaches the grade click listener.
        gradesAdapter = new GradesAdapter(grades, this);
        binding.recyclerViewVoti.setAdapter(gradesAdapter);
        // The noValutazioni view shows only when the list is empty, for example when there are
        // zero grades.
        binding.noValutazioni.setVisibility(gradesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    public void onBackPressed() {
        // Calls finish and then falls through to the default back handling.
        this.finish();
        super.onBackPressed();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setSupportActionBar(this.binding.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(R.string.action_registro);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.meetingsAdapter = new MeetingsAdapter();
        User user = (new StudentDataStore()).getLastLoggedUser();
        // Without a logged user, an empty code is passed to the hide-average option lookup.
        boolean noAverage = Options.isOptVotiHideAverage(user != null ? CodeUtils.getInnerCode(user.getIdentity()) : "");
        // The page indicator is shown only when the pager has more than one page; for example, a
        // count of 1 hides it.
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(this.getSupportFragmentManager(), 1, noAverage);
        this.binding.contents.setAdapter(tabsPagerAdapter);
        this.binding.viewPagerIndicator.setVisibility(tabsPagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        this.binding.viewPagerIndicator.setCount(tabsPagerAdapter.getCount());
        this.binding.viewPagerIndicator.setSelection(0);
        this.binding.recyclerViewColloqui.setAdapter(this.meetingsAdapter);
    }

    protected void onPause() {
        // gradesAdapter exists here because every onResume creates it through loadGrades before
        // any pause can happen.
        this.gradesAdapter.setOnGradeClickListener(null);
        this.binding.ultimiVoti.setOnClickListener(null);
        this.binding.bacheca.setOnClickListener(null);
        this.binding.note.setOnClickListener(null);
        this.binding.didattica.setOnClickListener(null);
        this.binding.agenda.setOnClickListener(null);
        this.binding.lezioni.setOnClickListener(null);
        this.binding.colloqui.setOnClickListener(null);
        this.binding.scrutini.setOnClickListener(null);
        this.binding.containerAssenze.setOnClickListener(null);
        this.binding.assenzeRitardi.setOnClickListener(null);
        this.binding.recyclerViewColloqui.setOnClickListener(null);
        this.meetingsAdapter.setOnMeetingClickListener(null);
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        // Loading comes first so that gradesAdapter is already the new instance when its listener
        // is set below.
        this.loadGrades();
        this.loadAbsences();
        this.loadAll();
        this.gradesAdapter.setOnGradeClickListener(this.gradesCallback);
        this.binding.ultimiVoti.setOnClickListener(this.gradesClickListener);
        this.binding.bacheca.setOnClickListener(this.noticeboardClickListener);
        this.binding.note.setOnClickListener(this.notesClickListener);
        this.binding.didattica.setOnClickListener(this.didacticClickListener);
        this.binding.agenda.setOnClickListener(this.agendaClickListener);
        this.binding.lezioni.setOnClickListener(this.lessonsClickListener);
        this.binding.colloqui.setOnClickListener(this.meetingsClickListener);
        this.binding.scrutini.setOnClickListener(this.documentsClickListener);
        this.binding.containerAssenze.setOnClickListener(this.absencesClickListener);
        this.binding.assenzeRitardi.setOnClickListener(this.absencesClickListener);
        this.meetingsAdapter.setOnMeetingClickListener(this.meetingsCallback);
    }

    private void loadOverallTalks(BaseLoader.Action action) {
        OverallTalksTask overallLoader = (OverallTalksTask) Core.getInstance().getDao(Core.DaoKey.OVERALLTALKS);
        overallLoader.setListener(meeting -> {
            this.meetingsAdapter.addTalks(meeting);
            this.binding.noColloqui.setVisibility(this.meetingsAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        });
        // Talks are always loaded with true as the second argument, whereas NoteActivity passes
        // true only when a notification was received.
        overallLoader.loadOrRefresh(action, true);
    }

    @Override
    public void dismiss() {
        Snackbar.make(this.binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    private void logScreenView(String screenName) {
        // For example, a screen name S and the register title R give "S (R)", which is used for
        // both item_id and item_name.
        String title = String.format(Locale.getDefault(), "%s (%s)", screenName, this.getString(R.string.action_registro));
        Bundle bundle = new Bundle();
        bundle.putString("item_id", title);
        bundle.putString("item_name", title);
        FirebaseAnalytics.getInstance(this).logEvent("select_content", bundle);
    }

    @Override
    public int getCount() {
        return R.layout.activity_registro;
    }
}
