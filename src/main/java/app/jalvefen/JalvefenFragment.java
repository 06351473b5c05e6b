/*
 * Shows one day's overview, for the date passed to newInstance, in a single list whose
 * OverviewAdapter is filled section by section by several loaders. Each loader callback hands its
 * data to the adapter and then shows the noEvents view only if the whole adapter is empty.
 * onCreate restores the date and builds the adapter, and setupContent attaches it with a refresh
 * that runs loadAll. onResume then swaps in refreshListener, wires the adapter's click listeners
 * and calls loadAll, and onDestroyView detaches them again. The click listeners open web pages or
 * PlusActivity and post view and click statistics.
 */
package app.jalvefen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.diary.PlusActivity;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.AbsenceListLoader;
import eu.dalmelia.classevivastudente.core.fetch.AgendaLoader;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.DiaryContentLoader;
import eu.dalmelia.classevivastudente.core.fetch.GradesTask;
import eu.dalmelia.classevivastudente.core.fetch.LessonsTask;
import eu.dalmelia.classevivastudente.core.fetch.NotesTask;
import eu.dalmelia.classevivastudente.core.fetch.PlusListLoader;
import eu.dalmelia.classevivastudente.core.fetch.VirtualClassPlannerLoader;
import eu.dalmelia.classevivastudente.databinding.FragmentContentJalvefenBinding;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.diary.Statistic;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import eu.dalmelia.classevivastudente.models.students.students.Card;
import eu.dalmelia.classevivastudente.models.students.students.LessonWrapper;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import app.overview.OverviewAdapter;
import app.data.store.StudentDataStore;
import app.ui.fragment.BindingFragment;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JalvefenFragment extends BindingFragment<FragmentContentJalvefenBinding> {
    /**
     * Reads Core.defaultTimeout once, when the class is initialized, and increments that shared
     * counter. Both PlusActivity launches pass this value as their request code.
     */
    private static final int PLUS_REQUEST_CODE = Core.defaultTimeout++;
    /**
     * The day being shown. It comes from the arguments or from saved state, and every loader and
     * the add-plus action use it.
     */
    private Date date;
    private OverviewAdapter adapter;
    /**
     * Used by loadSchoolEventsFresh. It clears only the adapter's contents part and refills it as
     * pages. On a null or empty list that part stays cleared, so noEvents appears only if every
     * other section is also empty.
     */
    private DiaryContentLoader.ContentsListener onEventsLoaded = contents -> {
        adapter.clearContents();
        if (contents != null && !contents.isEmpty()) {
            adapter.setContentPages(contents);
        }

        binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    };
    /**
     * Used by loadSchoolEventsCached. It mirrors onEventsLoaded but clears and refills the
     * adapter's other-contents part, so neither diary load wipes what the other one set.
     */
    private DiaryContentLoader.ContentsListener onEventsReloaded = contents -> {
        adapter.clearOtherContents();
        if (contents != null && !contents.isEmpty()) {
            adapter.setContents(contents);
        }
        binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    };

    /**
     * Only acts when the parent fragment is a JalvefenFragment2. With any other parent the pull
     * gesture does nothing here, and setRefreshing is never reset.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        if (getParentFragment() != null && getParentFragment() instanceof JalvefenFragment2) {
            ((JalvefenFragment2) getParentFragment()).loadIfLoggedIn();
            // Unlike loadAll, this reload covers only lessons, homework, agenda events and, when
            // enabled, the virtual class planner, and only for a logged user.
            User user = new StudentDataStore().getLastLoggedUser();
            if (user != null) {
                loadLessons();
                loadAgendaHomework();
                loadAgendaEvents();
                if (Options.isAppEnabledCvvPls()) {
                    loadVirtualClassPlanner();
                }
            }
            // The spinner is stopped right after the loads are started, not when their results
            // arrive.
            binding.swipeToRefresh.setRefreshing(false);
        }
    };
    /**
     * Only diary contents with a link react to a click. The click statistic is sent before the
     * page opens.
     */
    private OverviewAdapter.OnContentClickListener clickListener = (contentsDiary) -> {
        String url = contentsDiary.getmLink();
				if (url != null) {
					sendStatistic(contentsDiary, Statistic.CLICK.toString());
					Intent i;
					// Links without a scheme are opened as http
					if(!url.contains("http")) {
						Uri uri = Uri.parse("http://" + url);
						i = WebActivity.intentWithTypeAndUrl(requireContext(), WebActivity.WebType.INALPI, uri.toString());
					}
					else {
						i = WebActivity.intentWithTypeAndUrl(requireContext(), WebActivity.WebType.INALPI, url);
					}
					startActivity(i);
				}
    };
    /**
     * Fired by the adapter when a diary content is bound, so each binding posts one VIEW
     * statistic.
     */
    private OverviewAdapter.OnContentBoundListener viewListener = contentsDiary ->
            sendStatistic(contentsDiary, Statistic.VIEW.toString());
    private OverviewAdapter.OnPlusClickListener plusListener = plus -> {
        Intent intent = PlusActivity.createIntent(requireContext(), plus);
        startActivityForResult(intent, PLUS_REQUEST_CODE);
    };
    /**
     * Uses the same scheme check as clickListener, but opens the link with an external ACTION_VIEW
     * intent instead of WebActivity, and sends no statistic.
     */
    private OverviewAdapter.OnLinkClickListener linkListener = url -> {
				if (url != null) {
					Intent i;
					if (!url.contains("http")) {
						Uri uri = Uri.parse("http://" + url);
						i = new Intent(Intent.ACTION_VIEW, uri);
					} else {
						i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					}
					startActivity(i);
    		}
    };
    /**
     * Opens PlusActivity to add an item for this fragment's date. The last logged user is passed
     * as is and may be null.
     */
    private OverviewAdapter.OnAddPlusClickListener plusWithDateListener = () -> {
        User user = new StudentDataStore().getLastLoggedUser();
        Intent intent = PlusActivity.createIntent(requireContext(), date, user);
        startActivityForResult(intent, PLUS_REQUEST_CODE);
    };

    private OverviewAdapter.OnVirtualClassClickListener virtualClassListener = (item) -> {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Aule Virtuali (Jalvefen)");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Aule Virtuali (Jalvefen)");
        FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        String cvvLink = "https://web.school-portal.example/cvp/app/default/sva_liveforum.php?aula_id=%d";

        // The %d is replaced by the item's virtual class id, formatted with the device's default
        // locale.
        cvvLink = String.format(Locale.getDefault(), cvvLink, item.getVcId());
        startActivity(WebActivity.intentWithTypeAndUrl(requireContext(), WebActivity.WebType.AULA_VIRTUALE, cvvLink));
    };


    /**
     * Stores the date under "BUNDLE_DATA", the same key that onCreate reads and
     * onSaveInstanceState writes.
     */
    public static Fragment newInstance(Date date) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_DATA", date);
        Fragment fragment = new JalvefenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the layout resource id, not a count.
     */
    @Override
    public int getCount() {
        return R.layout.fragment_content_jalvefen;
    }

    @Override
    public void onDestroyView() {
        // The binding may already be gone, but the adapter listeners are cleared either way. The
        // adapter lives past the view, so it must not keep listeners that capture this view's
        // callbacks.
        if (binding != null) {
            binding.swipeToRefresh.setOnRefreshListener(null);
        }
        adapter.setContentListener(null);
        adapter.setPlusListener(null);
        adapter.setLinkListener(null);
        adapter.setContentBoundListener(null);
        adapter.setAddPlusListener(null);
        adapter.setVirtualClassListener(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding != null) {
            binding.swipeToRefresh.setOnRefreshListener(refreshListener);
        }
        adapter.setContentListener(clickListener);
        adapter.setPlusListener(plusListener);
        adapter.setLinkListener(linkListener);
        adapter.setContentBoundListener(viewListener);
        adapter.setAddPlusListener(plusWithDateListener);
        adapter.setVirtualClassListener(virtualClassListener);
        loadAll();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments. When there is no saved state, getArguments() is
        // used without a null check, so the fragment must be created through newInstance.
        if (savedInstanceState != null) {
            date = (Date) savedInstanceState.getSerializable("BUNDLE_DATA");
        } else {
            date = (Date) getArguments().getSerializable("BUNDLE_DATA");
        }
        // Created in onCreate rather than with the view, so the same adapter and its data survive
        // a view being recreated. It is given the child fragment manager.
        adapter = new OverviewAdapter(getChildFragmentManager());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("BUNDLE_DATA", date);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        binding.recyclerView.setAdapter(adapter);
        // onResume replaces this with refreshListener, so this loadAll refresh applies only until
        // the first resume.
        binding.swipeToRefresh.setOnRefreshListener(this::loadAll);
        binding.swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_light),
                ContextCompat.getColor(requireContext(), android.R.color.holo_green_light),
                ContextCompat.getColor(requireContext(), android.R.color.holo_red_light));
    }

    /**
     * Like the other load methods, this fetches a shared DAO from Core by key and replaces its
     * listener before loading. Plus items are read with OFFLINE for this date.
     */
    void loadPlus() {
        PlusListLoader loader = (PlusListLoader) Core.getInstance().getDao(Core.DaoKey.PLUS);
        loader.setListener((plus) -> {
            adapter.setPlus(plus);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        loader.loadFrom(BaseLoader.Action.OFFLINE, date);
    }

    void loadAbsences() {
        AbsenceListLoader loader = (AbsenceListLoader) Core.getInstance().getDao(Core.DaoKey.ABSENCES);
        loader.setListener(absences -> {
            adapter.setAbsences(absences);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Absences are read with OFFLINE, using loadOn rather than loadFrom.
        loader.loadOn(BaseLoader.Action.OFFLINE, date);
    }

    void loadAgendaEvents() {
        AgendaLoader loader = (AgendaLoader) Core.getInstance().getDao(Core.DaoKey.AGENDA);
        loader.setListener(agenda -> {
            adapter.setAgenda(agenda);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        // Agenda events are fetched with FETCH and filtered to code AGNT. loadAgendaHomework uses
        // the DAO under the same AGENDA key with code AGHW.
        loader.loadForCodeFiltered(BaseLoader.Action.FETCH, date, Agenda.EventCode.AGNT, true);
    }

    void loadVirtualClassPlanner() {
        VirtualClassPlannerLoader loader = (VirtualClassPlannerLoader) Core.getInstance().getDao(Core.DaoKey.VIRTUALCLASSPLANNER);
        loader.setListener(plan -> {
            // The second argument is passed as true.
            adapter.setVirtualClasses(plan, true);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        loader.loadOn(BaseLoader.Action.FETCH, date);
    }

    void loadAgendaHomework() {
        AgendaLoader loader = (AgendaLoader) Core.getInstance().getDao(Core.DaoKey.AGENDA);
        loader.setListener(agenda -> {
            adapter.setCompiti(agenda);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        loader.loadForCodeFiltered(BaseLoader.Action.FETCH, date, Agenda.EventCode.AGHW, true);
    }


    /**
     * firstYear keeps only the year of the startDate string, which is parsed as yyyy-MM-dd, so a
     * value shaped YYYY-MM-DD becomes YYYY. The school code comes from preferences when no user is
     * logged in, or from the user's card. If the card or the code is null, nothing is loaded, and
     * the contents cleared above stay empty.
     */
    void loadSchoolEventsFresh() {
        adapter.clearContents();
        String firstYear = DateUtils2.format(DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        String schoolCode;

        User user = new StudentDataStore().getLastLoggedUser();

        if (user == null) {
            schoolCode = AppPreferences.create(requireContext()).getSchoolCode();
        } else {
            Card card = user.getCard();
            schoolCode = card != null ? card.getSchoolCode() : null;
        }

        if (schoolCode != null) {
            // The last argument is true here and false in loadSchoolEventsCached. Both loaders
            // then read through loadFromCache.
            DiaryContentLoader loader = new DiaryContentLoader(date, firstYear, schoolCode, requireContext(), true);
            loader.setListener(onEventsLoaded);
            loader.loadFromCache();
        }
    }

    void loadLessons() {
        LessonsTask loader = (LessonsTask) Core.getInstance().getDao(Core.DaoKey.LESSONS);
        loader.setListener(lessons -> {
            // Raw lessons are wrapped through LessonWrapper.builder before they reach the adapter.
            List<LessonWrapper> wrappers = LessonWrapper.builder(lessons);
            adapter.setLessons(wrappers);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        loader.loadFromDate(BaseLoader.Action.FETCH, date);
    }

    /**
     * With a logged user, every section loads, and plus and diary contents are added when the
     * register type is known and differs from CLASSEVIVA. Without a user, only diary contents and
     * plus load.
     */
    void loadAll() {
        User user = new StudentDataStore().getLastLoggedUser();
        if (user != null) {
            // The card is dereferenced directly here, so a logged user must have one. The register
            // type is looked up per school code.
            String schoolCode = user.getCard().getSchoolCode();
            RegisterType registerType = AppPreferences.create(requireContext()).getRegisterType(schoolCode);
            // Plus and school diary contents are only loaded for registers other than Classeviva
            if (registerType != null && !registerType.equals(RegisterType.CLASSEVIVA)) {
                loadPlus();
								
                // The fresh load runs before the cached one. Each clears only its own part of the
                // adapter, so the order does not erase the other part.
                loadSchoolEventsFresh();
                loadSchoolEventsCached();

            }
            loadNotes();
            loadAgendaHomework();
            loadAgendaEvents();
            loadLessons();
            loadGrades();
            loadAbsences();
            if (Options.isAppEnabledCvvPls()) {
                loadVirtualClassPlanner();
            }
        } else {
            loadSchoolEventsFresh();
            loadSchoolEventsCached();
            loadPlus();
        }

    }

    void loadGrades() {
        // Grades and notes below are both read with OFFLINE for this date.
        GradesTask loader = (GradesTask) Core.getInstance().getDao(Core.DaoKey.GRADES);
        loader.setListener(grades -> {
            adapter.setGrades(grades);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);

        });
        loader.loadFromDate(BaseLoader.Action.OFFLINE, date);
    }

    void loadNotes() {
        NotesTask loader = (NotesTask) Core.getInstance().getDao(Core.DaoKey.NOTES);
        loader.setListener(notes -> {
            adapter.setNotes(notes);
            binding.noEvents.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
        });
        loader.loadFromDate(BaseLoader.Action.OFFLINE, date);
    }


    /**
     * The same school code and year rules apply as in loadSchoolEventsFresh, with results routed
     * to onEventsReloaded.
     */
    void loadSchoolEventsCached() {
        adapter.clearOtherContents();
        String firstYear = DateUtils2.format(DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        User user = new StudentDataStore().getLastLoggedUser();
        String schoolCode;

        if (user == null) {
            schoolCode = AppPreferences.create(requireContext()).getSchoolCode();
        } else {
            Card card = user.getCard();
            schoolCode = card != null ? card.getSchoolCode() : null;
        }
        if (schoolCode != null) {
            DiaryContentLoader loader = new DiaryContentLoader(date, firstYear, schoolCode, requireContext(), false);
            loader.setListener(onEventsReloaded);
            loader.loadFromCache();
        }
    }

    /**
     * Posts the statistic type (CLICK or VIEW) with the school code, the start year and the diary
     * id. The school code comes from the user's card, or from preferences when no user is logged
     * in.
     */
    private void sendStatistic(ContentsDiary diary, String type) {
        User user = new StudentDataStore().getLastLoggedUser();
        String schoolCode = user != null ? user.getCard().getSchoolCode() : AppPreferences.create(requireContext()).getSchoolCode();
        String firstYear = DateUtils2.format(DateUtils2.parse(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        // The result of the statistic call is ignored
        Core.getInstance().getApi().postStatistics(schoolCode, firstYear, type, diary.getmId())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }


}
