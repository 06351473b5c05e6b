/*
 * Hosts a school-year overview with a week-strip pager above a day pager, keeps both pagers and
 * the date label on the same day, and refreshes the child day pages when data loaders finish.
 * onCreate builds both adapters over one school-year range, setupContent wires the pagers, and
 * each onResume runs loadIfLoggedIn and attaches the week click listener that onPause removed. The
 * notes, grades and absences loaders reach every JalvefenFragment child through
 * forEachTeacherFragment and refresh the last-update label, while the periods result chains into
 * the subjects fetch. Taps in the week strip, the date picker and the today menu item all move the
 * day pager, and the day pager's page listener keeps the week strip in step.
 */
package app.jalvefen;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;

import net.connectivity.monitor.NetworkStatus;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.AbsenceListLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.DiaryContentLoader;
import eu.dalmelia.classevivastudente.core.fetch.GradesTask;
import eu.dalmelia.classevivastudente.core.fetch.NotesTask;
import eu.dalmelia.classevivastudente.core.fetch.PeriodsTask;
import eu.dalmelia.classevivastudente.core.fetch.SubjectListLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.FragmentJalvefenBinding;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.misc.SchoolYearDates;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.views.WeekCalendarView;

import app.overview.DayPagerAdapter;
import app.overview.WeekPagerAdapter;
import app.data.store.StudentDataStore;
import app.ui.fragment.BoundCallbackFragment;
import app.ui.callbacks.CoordinatorProvider;
import app.ui.callbacks.Dismissible;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Overview screen with a week-strip pager and a day pager kept on the same date. Loader results
 * are passed on to every child JalvefenFragment page.
 */
public class JalvefenFragment2 extends BoundCallbackFragment<FragmentJalvefenBinding> implements Dismissible, CoordinatorProvider, DatePickerDialog.OnDateSetListener {

    /**
     * Set to the current time only on a fresh create, and written to the saved state under
     * BUNDLE_TODAY.
     */
    private Date today;
    private WeekPagerAdapter calendarAdapter;
    private DayPagerAdapter dayAdapter;

    /**
     * Sends a tap on a week-strip day to the day pager and the header label. It is attached to the
     * week adapter in onResume and removed in onPause, so taps are handled only while the screen
     * is resumed.
     */
    private WeekCalendarView.OnDateClickListener weekDateListener = new WeekCalendarView.OnDateClickListener() {
        @Override
        public void onDateClick(Date date) {
            // daysFrom turns the date into a day-pager index. When the page changes, the day
            // pager's page listener also moves the week strip and marks the date there.
            binding.day.setCurrentItem(dayAdapter.daysFrom(date));
            binding.today.setText(DateUtils2.format(date, "EEEE dd MMM yyyy"));
        }
    };

    /**
     * Lets one loader result run the same action on every JalvefenFragment child page.
     */
    private interface FragmentCallback {
        void accept(JalvefenFragment fragment);
    }

    /**
     * Fetches absences with the ONLINE action from the loader that Core keys as ABSENCES, and sets
     * its handlers before each load. from and to are used only for the lessons and agenda
     * timestamps in updateLastUpdate, not for the absence request.
     */
    private void loadAbsences(final Date from, final Date to) {
        AbsenceListLoader absenceTask = (AbsenceListLoader) Core.getInstance().getDao(Core.DaoKey.ABSENCES);
        // The not-modified and error handlers are lambdas cast to their listener types.
        // Success, not-modified and error all refresh the last-update label.
        absenceTask.setListener((BaseLoader.Listener) new BaseLoader.Listener<List>() {
            @Override
            public void onLoaded(List data) {
                forEachTeacherFragment(new FragmentCallback() {
                    @Override
                    public void accept(JalvefenFragment fragment) {
                        // updateLastUpdate runs inside the per-child callback, so it runs once for
                        // each JalvefenFragment child and not at all when no such child is
                        // attached.
                        fragment.loadAbsences();
                        updateLastUpdate(from, to);
                    }
                });
            }
        });
        absenceTask.setResponseHandler((ConditionalRequest.NotModifiedListener) () -> updateLastUpdate(from, to));
        absenceTask.setErrorHandler((ConditionalRequest.ErrorListener) () -> updateLastUpdate(from, to));
        // activityListener and schoolListener are not declared in this class and come from its
        // supertypes. They are shared by the notes and grades loaders too.
        absenceTask.setTokenSource(activityListener);
        absenceTask.setSuccessHandler(schoolListener);
        absenceTask.load(BaseLoader.Action.ONLINE);

    }

    /**
     * Shows the newest of five data timestamps as the reference time of the last-update label, or
     * hides the label when the app flavor hides it. setupViews calls it with the SchoolYearDates
     * range, and loader outcomes call it with the dates parsed from the startDate and endDate
     * strings.
     */
    private void updateLastUpdate(Date from, Date to) {
        if (!AppFlavor.isLastUpdateHidden()) {
            binding.lastUpdate.setVisibility(View.VISIBLE);
            // The array holds boxed Long values because Arrays.sort takes a comparator only for
            // object arrays.
            Long[] timestamps = {
                    StudentDataRequest.getAbsencesTimestamp(),
                    StudentDataRequest.getGradesTimestamp(),
                    StudentDataRequest.getNotesTimestamp(),
                    StudentDataRequest.getLessonsTimestamp(from, to),
                    StudentDataRequest.getAgendaTimestamp(from, to),
            };
            // Newest timestamp first
            Arrays.sort(timestamps, (o1, o2) -> {
                long first = o1;
                long second = o2;
                // Negating the ascending result sorts the array in descending order. For 100 and
                // 300 the base result is -1, and times -1 it becomes 1, so 300 sorts first and
                // timestamps[0] is the largest value.
                return (first < second ? -1 : first == second ? 0 : 1) * -1;
            });
            binding.lastUpdate.setReferenceTime(timestamps[0]);
        } else {
            binding.lastUpdate.setVisibility(View.GONE);
        }
    }

    /**
     * Loads diary content for the school of the last logged user, or for the school code stored in
     * preferences when nobody is logged in. It stops without loading when the school code or
     * register type is null or the register type is CLASSEVIVA.
     */
    private void loadSchoolData() {
        // Year in which the school year starts
        final Date startDate = DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd");
        // Only the four-digit year of the start date is passed to the loader.
        String start = DateUtils2.format(startDate, "yyyy");
        // Get school code
        StudentDataStore dataStore = new StudentDataStore();
        User student = dataStore.getLastLoggedUser();
        String school_code = null;
        if (student == null) {
            school_code = AppPreferences.create(getContext()).getSchoolCode();
        } else {
            Card card = student.getCard();
            // A logged user without a card leaves school_code null, and the method then stops at
            // the check below.
            if (card != null)
                school_code = card.getSchoolCode();
        }
        RegisterType registerType = AppPreferences.create(getContext()).getRegisterType(school_code);
        if (school_code == null || registerType == null || registerType.equals(RegisterType.CLASSEVIVA))
            return;
        DiaryContentLoader loader2 =
                new DiaryContentLoader(null, start, school_code, getContext());
        // When the load finishes, every JalvefenFragment child first reloads its fresh school
        // events and then its cached ones, in two separate passes over the children.
        loader2.setListener(data -> {
            forEachTeacherFragment(JalvefenFragment::loadSchoolEventsFresh);
            forEachTeacherFragment(JalvefenFragment::loadSchoolEventsCached);
        });
        loader2.load();
    }

    /**
     * Fetches periods and starts the subjects fetch from inside the periods listener, so subjects
     * load only after periods have loaded.
     */
    private void loadPeriods() {
        PeriodsTask periodsTask = (PeriodsTask) Core.getInstance().getDao(Core.DaoKey.PERIODS);
        periodsTask.setListener((BaseLoader.Listener) new BaseLoader.Listener<List>() {
            @Override
            public void onLoaded(List data) {
                loadSubjects();
            }
        });
        periodsTask.load(BaseLoader.Action.FETCH);
    }

    private void loadSubjects() {
        SubjectListLoader subjectsTask = (SubjectListLoader) Core.getInstance().getDao(Core.DaoKey.SUBJECT);
        // The listener does nothing with the subject list, so this screen starts the fetch without
        // using its result.
        subjectsTask.setListener((BaseLoader.Listener) new BaseLoader.Listener<List>() {
            @Override
            public void onLoaded(List data) {
            }
        });
        subjectsTask.load(BaseLoader.Action.FETCH);
    }

    /**
     * Both adapters cover the same school-year range, so a date converts to matching positions in
     * either pager. This runs from onCreate, before setupContent and onResume, which both use the adapters.
     */
    private void initAdapters() {
        Date startDate = SchoolYearDates.getStartDate(getContext());
        Date endDate = SchoolYearDates.getEndDate(getContext());
        calendarAdapter = new WeekPagerAdapter(getChildFragmentManager(), startDate, endDate);
        dayAdapter = new DayPagerAdapter(getChildFragmentManager(), startDate, endDate);
    }

    private void setupViews() {
        // The label starts on the current date, the same date the pagers are put on just below.
        binding.today.setText(DateUtils2.format(new Date(), "EEEE dd MMM yyyy"));
        binding.today.setOnClickListener(v -> showDatePicker());
        binding.calendar.setAdapter(calendarAdapter);
        binding.calendar.setCurrentItem(calendarAdapter.weeksToToday());

        binding.day.setAdapter(dayAdapter);
        binding.day.setCurrentItem(dayAdapter.daysToToday());
        // Each day-page change looks up the page's date, moves the week strip only when that date
        // falls in another week, marks the date in the week adapter and updates the label. A null
        // date from dateAt leaves all of them unchanged.
        binding.day.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Date date = dayAdapter.dateAt(position);
                if (date != null) {
                    int weeksFromDate = calendarAdapter.weeksFrom(date);
                    // Checking first means the week pager is not set again when it already shows
                    // that week.
                    if (binding.calendar.getCurrentItem() != weeksFromDate) {
                        binding.calendar.setCurrentItem(weeksFromDate);
                    }
                    calendarAdapter.updateDate(date);
                    binding.today.setText(DateUtils2.format(date, "EEEE dd MMM yyyy"));
                }
            }
        });

        // The label starts from the SchoolYearDates range, while the loader callbacks pass dates
        // parsed from the startDate and endDate strings.
        updateLastUpdate(SchoolYearDates.getStartDate(getContext()), SchoolYearDates.getEndDate(getContext()));
    }

    public static JalvefenFragment2 newInstance() {
        return new JalvefenFragment2();
    }

    private void showDatePicker() {
        // The picker opens on the device's current date, not on the date shown in the pager. The
        // chosen date comes back through onDateSet.
        DatePickerDialog dialogPickerDate = new DatePickerDialog(getActivity(), this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dialogPickerDate.show();
    }

    @Override
    public void onPause() {
        // Detaches the week listener before the parent logic runs. onResume attaches it again after
        // loading.
        calendarAdapter.setListener((WeekCalendarView.OnDateClickListener) null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfLoggedIn();
        calendarAdapter.setListener(weekDateListener);
    }

    @Override
    public void dismiss() {
        // Shows a long no-connection snackbar on the coordinator layout that getCoordinatorLayout
        // returns from the activity.
        Snackbar.make(getCoordinatorLayout(), R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        // Returns null when getActivity() is null. Otherwise it must implement CoordinatorProvider or the
        // cast throws.
        if (getActivity() != null) {
            return ((CoordinatorProvider) getActivity()).getCoordinatorLayout();
        }
        return null;
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setupViews();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Starts from the current instant and replaces only year, month and day, so the time of
        // day stays the current time. The month is zero-based in both DatePicker and Calendar, so
        // it is passed through unchanged.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        binding.day.setCurrentItem(dayAdapter.daysFrom(calendar.getTime()));
        binding.today.setText(DateUtils2.format(calendar.getTime(), "EEEE dd MMM yyyy"));
    }


    /**
     * Does nothing without an activity. When offline it calls dismiss on the activity, which must
     * implement Dismissible, and loads nothing. When online with a logged user it starts the
     * notes, grades, absences, periods and school-data loads. Without a logged user it loads only
     * school data, which then takes the school code from preferences.
     */
    void loadIfLoggedIn() {
        Activity activity = getActivity();
        if (activity == null) return;
        if (!NetworkStatus.from(activity).isOnline()) {
            ((Dismissible) activity).dismiss();
            return;
        }
        final Date fromDate = DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd");
        final Date toDate = DateUtils2.parse(getString(R.string.endDate), "yyyy-MM-dd");
        if (new StudentDataStore().getLastLoggedUser() != null) {
            loadNotes(fromDate, toDate);
            loadGrades(fromDate, toDate);
            loadAbsences(fromDate, toDate);
            loadPeriods();
            loadSchoolData();
        } else {
            loadSchoolData();
        }
    }


    /**
     * Overrides the base method with the fragment_jalvefen layout resource id.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_jalvefen;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_jalvefen, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The today item moves the day pager to the current date and resets the label. All other
        // items go to the superclass.
        switch (item.getItemId()) {
            case R.id.action_today:
                binding.day.setCurrentItem(dayAdapter.daysFrom(new Date()));
                binding.today.setText(DateUtils2.format(new Date(), "EEEE dd MMM yyyy"));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The options menu must be turned on here for onCreateOptionsMenu to add the today action.
        setHasOptionsMenu(true);
        getActivity().setTitle(R.string.action_jalvefen);
        initAdapters();
        if (savedInstanceState == null) {
            today = new Date();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BUNDLE_TODAY", this.today);
    }

    /**
     * Works like loadAbsences, but for grades. Every outcome refreshes the label, and a successful
     * load makes every JalvefenFragment child reload its grades.
     */
    private void loadGrades(final Date from, final Date to) {
        GradesTask gradesTask = (GradesTask) Core.getInstance().getDao(Core.DaoKey.GRADES);
        gradesTask.setListener((BaseLoader.Listener) new BaseLoader.Listener<List>() {
            @Override
            public void onLoaded(List data) {
                forEachTeacherFragment(new FragmentCallback() {
                    @Override
                    public void accept(JalvefenFragment fragment) {
                        fragment.loadGrades();
                        updateLastUpdate(from, to);
                    }
                });
            }
        });
        gradesTask.setResponseHandler((ConditionalRequest.NotModifiedListener) () -> updateLastUpdate(from, to));
        gradesTask.setErrorHandler((ConditionalRequest.ErrorListener) () -> updateLastUpdate(from, to));
        gradesTask.setTokenSource(activityListener);
        gradesTask.setSuccessHandler(schoolListener);
        gradesTask.load(BaseLoader.Action.ONLINE);
    }

    /**
     * Works like loadAbsences, but for notes. Every outcome refreshes the label, and a successful
     * load makes every JalvefenFragment child reload its notes.
     */
    private void loadNotes(final Date from, final Date to) {
        NotesTask notesTask = (NotesTask) Core.getInstance().getDao(Core.DaoKey.NOTES);
        notesTask.setListener((BaseLoader.Listener) new BaseLoader.Listener<List>() {
            @Override
            public void onLoaded(List data) {
                forEachTeacherFragment(new FragmentCallback() {
                    @Override
                    public void accept(JalvefenFragment fragment) {
                        fragment.loadNotes();
                        updateLastUpdate(from, to);
                    }
                });
            }
        });
        notesTask.setResponseHandler((ConditionalRequest.NotModifiedListener) () -> updateLastUpdate(from, to));
        notesTask.setErrorHandler((ConditionalRequest.ErrorListener) () -> updateLastUpdate(from, to));
        notesTask.setTokenSource(activityListener);
        notesTask.setSuccessHandler(schoolListener);
        notesTask.load(BaseLoader.Action.ONLINE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to every child fragment and skips null entries in the
        // child list.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (f == null) continue;
            f.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every loader callback in this class uses this method to pass its result to the
     * JalvefenFragment children that the child fragment manager currently holds.
     */
    private void forEachTeacherFragment(FragmentCallback callback) {
        // Results can arrive after getActivity() becomes null, and then nothing is updated.
        if (getActivity() == null) return;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment f : fragments) {
            try {
                // Children that are not JalvefenFragment are skipped through the
                // ClassCastException.
                JalvefenFragment fragment = (JalvefenFragment) f;
                callback.accept(fragment);
            } catch (ClassCastException ignored) {
            }
        }
    }
}
