/*
 * Shows the user's general meetings (overall talks) in a swipe-to-refresh list and lets the user
 * book or cancel them through dialogs. setupContent attaches the adapter and calls
 * refreshMeetings, which calls loadMeetings. loadMeetings fetches talks through a Core dao and
 * picks one of four view states registered in onCreate. The adapter's book and unbook callbacks
 * open dialogs whose results come back through onResult, which runs bookTalk or unbookTalk; both
 * reload the list after a success. onCreate has to run before setupContent and loadMeetings
 * because it creates the adapter and the state registry that they use.
 */
package app.meeting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonParser;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalkBookingTask;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalkPagedTask;
import eu.dalmelia.classevivastudente.core.fetch.OverallTalksTask;
import eu.dalmelia.classevivastudente.core.fetch.TimeFrameLoader;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.dialog.HourPositionDialog;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;
import eu.dalmelia.classevivastudente.models.students.students.Options;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;
import app.ui.meetings.GeneralMeetingsAdapter;
import app.ui.callbacks.Dismissible;
import app.ui.callbacks.Refreshable;
import app.ui.fragment.BindingFragment;
import login.request.LoginManager;

import java.io.IOException;
import java.util.Date;

public class MeetingsFragment extends BindingFragment<FragmentMeetingBinding> implements SimpleDialog.OnDialogResultListener, Refreshable {

	/**
	 * Set in onAttach only when the host context implements the interface; otherwise it stays null
	 * and is still passed to every dao as its token source.
	 */
	private LoginManager.OnUnprocessableListener activityListener;
	private ConditionalRequest.Placeholder requestListener;
	private ActionRegistry stateController;

	private StudentDataStore userSession;

	private GeneralMeetingsAdapter meetingsAdapter;

	/**
	 * These are kept in fields so that onResume() can reattach the same instances after onPause() clears them.
	 */
	private GeneralMeetingsAdapter.OnUnbookListener unbookListener = this::showUnbookConfirm;
	private GeneralMeetingsAdapter.OnBookListener bookListener = this::showBookDialog;

	/*****************************************************************************************************
	 *
	 * Lifecycle
	 *
	 *****************************************************************************************************
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Each cast is tried on its own, so a host may supply one listener and not the other; a
		// failed cast leaves that field null.
		try {
			activityListener = (LoginManager.OnUnprocessableListener) context;
		} catch (ClassCastException ex) {

		}
		try {
			requestListener = (ConditionalRequest.Placeholder) context;
		} catch (ClassCastException ex) {

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//Register the states
		ActionRegistry stateController = ActionRegistry.create();

		// Each of the four states sets all three views and the refresh spinner, so the state
		// triggered last fully decides what is shown.
		stateController.register("ACTION_MEETINGS_AVAILABLE", () -> {
			binding.recyclerView.setVisibility(View.VISIBLE);
			binding.noMeetings.setVisibility(View.GONE);
			binding.swipeToRefresh.setRefreshing(false);
			binding.meetingsHide.setVisibility(View.GONE);
		});

		stateController.register("ACTION_NO_MEETINGS", () -> {
			binding.noMeetings.setVisibility(View.VISIBLE);
			binding.recyclerView.setVisibility(View.GONE);
			binding.swipeToRefresh.setRefreshing(false);
			binding.meetingsHide.setVisibility(View.GONE);
		});

		stateController.register("ACTION_MEETINGS_HIDE", () -> {
			binding.noMeetings.setVisibility(View.GONE);
			binding.recyclerView.setVisibility(View.GONE);
			binding.swipeToRefresh.setRefreshing(false);
			binding.meetingsHide.setVisibility(View.VISIBLE);
		});

		stateController.register("ACTION_LOAD", () -> {
			binding.recyclerView.setVisibility(View.GONE);
			binding.noMeetings.setVisibility(View.GONE);
			binding.swipeToRefresh.setRefreshing(true);
			binding.meetingsHide.setVisibility(View.GONE);
		});

		// The lambdas read binding only when a state is triggered, so the view binding does not
		// need to exist yet while onCreate runs.
		this.stateController = stateController;

		// The adapter is created here, before any view exists; onResume's null check and
		// setupContent both depend on it.
		userSession = new StudentDataStore();
		meetingsAdapter = new GeneralMeetingsAdapter();
	}

	@Override
	public void onPause() {
		// The adapter holds no fragment callbacks from here until onResume() restores them.
		meetingsAdapter.setOnUnbookListener(null);
		meetingsAdapter.setOnBookListener(null);
		super.onPause();
	}

	/**
	 * Reattaches the adapter listeners that are removed in onPause().
	 */
	@Override
	public void onResume() {
		super.onResume();
		// Listeners are attached only once onCreate() has created the adapter.
		if (meetingsAdapter != null) {
			meetingsAdapter.setOnUnbookListener(unbookListener);
			meetingsAdapter.setOnBookListener(bookListener);
		}
	}

	@Override
	public int getCount() {
		// Returns the layout resource id of this fragment.
		return R.layout.fragment_meeting;
	}

	public static MeetingsFragment newInstance() {
		return new MeetingsFragment();
	}

	/*****************************************************************************************************
	 *
	 * Callbacks
	 *
	 *****************************************************************************************************
	 */
	@Override
	public boolean onResult(String tag, int which, Bundle extras) {

		//If is fired from the unbook dialog and positive button clicked, then unbook.
		if ("DIALOG_UNBOOK_GENERAL_MEETING".equals(tag)) {
			// Any other button, including the neutral cancel button, does nothing.
			if (which == Dialog.BUTTON_POSITIVE) {
				OverallTalk overallTalk = extras.getParcelable("BUNDLE_GENERAL_MEETING");
				unbookTalk(overallTalk);
			}
		} else if ("DIALOG_BOOK".equals(tag)) {
			if (which == Dialog.BUTTON_POSITIVE) {
				OverallTalk overallTalk = extras.getParcelable("BUNDLE_OVERALLTALK");
				TimeFrame timeFrame = extras.getParcelable("BUNDLE_TIMEFRAME");

				// If either value is missing from the extras, nothing is booked and the dialog
				// result is ignored.
				if (overallTalk == null || timeFrame == null) return false;

				bookTalk(timeFrame, overallTalk);
			}
		}
		return false;
	}

	@Override
	public void refresh() {
		// Fetches directly and skips the check that refreshMeetings makes before choosing FETCH or
		// OFFLINE.
		loadMeetings(BaseLoader.Action.FETCH);
	}

	@Override
	protected void setupContent(Bundle savedInstanceState) {
		RecyclerView recyclerView = binding.recyclerView;

		eu.davidea.flexibleadapter.common.FlexibleItemDecoration divider = new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(getContext());
		divider.withDefaultDivider();

		recyclerView.addItemDecoration(divider);

		// A swipe runs the same path as the first load.
		binding.swipeToRefresh.setOnRefreshListener(this::refreshMeetings);

		Date now = new Date();
		Date midnight = DateUtils2.toMidnight(now);

		// Fills the last-update label with the stored meetings timestamp, worked out from now and
		// today's midnight, before any load finishes; a finished load replaces it with the general
		// meetings timestamp.
		binding.lastUpdate.setReferenceTime(StudentDataRequest.getMeetingsTimestamp(now, midnight));

		binding.recyclerView.setAdapter(meetingsAdapter);

		meetingsAdapter.setDisplayHeadersAtStartUp(true);


		// Called last, so the adapter is attached before any talks arrive.
		refreshMeetings();
	}

	private void loadMeetings(BaseLoader.Action requestType) {
		//---------- Control if this user is allowed to book colloquy ----------
		String identity = userSession
				.getLastLoggedUser()
				.getIdentity();

		boolean allowColloquy;

		// Example: a family identity with the Colloquihide option off is allowed; a student
		// identity is checked against the separate ColloquihideS option instead. An identity that
		// matches neither code check is never allowed.
		allowColloquy = (CodeUtils.isFamilyCode(identity) && !Options.isOptColloquihide(identity)) ||
				(CodeUtils.isStudentCode(identity) && !Options.isOptColloquihideS(identity));

		// Returns before the adapter is cleared, so any earlier items stay in it but are hidden.
		if (!allowColloquy) {
			stateController.trigger("ACTION_MEETINGS_HIDE");
			return;
		}

		stateController.trigger("ACTION_LOAD");

		// Cleared before the request so that the item counts checked below reflect only what this
		// load delivers.
		meetingsAdapter.clear();
		OverallTalksTask dao = (OverallTalksTask) Core.getInstance()
				.getDao(Core.DaoKey.OVERALLTALKS);

		dao.setListener(overallTalks -> {
			meetingsAdapter.loadTalks(overallTalks);

			// Example: a result with no talks leaves the count at 0, which triggers
			// ACTION_NO_MEETINGS.
			stateController.trigger(meetingsAdapter.getItemCount() > 0 ? "ACTION_MEETINGS_AVAILABLE" : "ACTION_NO_MEETINGS");
			binding.swipeToRefresh.setRefreshing(false);
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getGeneralMeetingsTimestamp());
		});

		// Picks the state from whatever the adapter holds at that moment. Unlike the listener and
		// the response handler, it leaves the last-update label unchanged.
		dao.setErrorHandler(() -> {
			stateController.trigger(meetingsAdapter.getItemCount() > 0 ? "ACTION_MEETINGS_AVAILABLE" : "ACTION_NO_MEETINGS");
			binding.swipeToRefresh.setRefreshing(false);
		});

		dao.setResponseHandler(() -> {
			stateController.trigger(meetingsAdapter.getItemCount() > 0 ? "ACTION_MEETINGS_AVAILABLE" : "ACTION_NO_MEETINGS");
			binding.swipeToRefresh.setRefreshing(false);
			binding.lastUpdate.setReferenceTime(StudentDataRequest.getGeneralMeetingsTimestamp());
		});
		dao.setSuccessHandler(requestListener);
		dao.setTokenSource(activityListener);
		dao.loadOrRefresh(requestType, true);
	}

	/*****************************************************************************************************
	 *
	 * Booking callbacks
	 *
	 *****************************************************************************************************
	 */
	private void showBookDialog(OverallTalk overallTalk) {
		// The dialog is shown first. The loader then fills it as time frames arrive, or switches
		// it to its empty view on an error or a token failure.
		HourPositionDialog dlg = HourPositionDialog.newInstance(overallTalk);
		dlg.title(R.string.dialog_book_title);
		dlg.msg(R.string.lbl_pick_hour_position);
		dlg.pos((String) null);
		// The tag sends the result to the booking branch of onResult, which reads
		// BUNDLE_OVERALLTALK and BUNDLE_TIMEFRAME from the extras.
		dlg.show(this, "DIALOG_BOOK");

		TimeFrameLoader dao = (TimeFrameLoader) Core.getInstance()
				.getDao(Core.DaoKey.TIMEFRAMES);

		dao.setListener(dlg::addTimeFrames);
		dao.setSuccessHandler(new MeetingBookingListener(dlg));
		dao.setErrorHandler(dlg::showEmpty);
		// The dialog's empty view serves as the token source too, instead of the host activity's
		// listener that the other loads use.
		dao.setTokenSource(dlg::showEmpty);

		// Requests the time frames of this talk for its teacher.
		dao.loadPage(
				BaseLoader.Action.ONLINE,
				overallTalk.getOverallTalkId(),
				overallTalk.getTeacherId()
		);
	}

	private void bookTalk(TimeFrame timeFrame, OverallTalk overallTalk) {
		OverallTalkBookingTask dao = (OverallTalkBookingTask) Core.getInstance()
				.getDao(Core.DaoKey.WRITEGENERALMEETING);

		// After a successful booking the list is reloaded online, so the new booking appears.
		dao.setListener(new BaseLoader.Listener<OverallTalk>() {
			@Override
			public void onLoaded(OverallTalk overallTalk) {
				showBookSuccess();
				loadMeetings(BaseLoader.Action.ONLINE);
			}
		});
		// On an error response the server's JSON message is read. An IOException or any
		// RuntimeException (for example a body that is not JSON, is not an object or has no
		// "message" field) passes null, which gives the generic booking error.
		dao.setRetryPolicy((response, code) -> {
			// The error body carries the server message in its "message" field
			try {
				showBookError(new JsonParser()
					.parse(response.string())
					.getAsJsonObject()
					.get("message")
					.getAsString());
			} catch (IOException | RuntimeException e) {
				showBookError(null);
			}
		});
		dao.setSuccessHandler(requestListener);
		dao.setTokenSource(activityListener);
		// Books the chosen time frame for the talk.
		dao.loadForSlot(BaseLoader.Action.ONLINE, overallTalk, timeFrame);
	}

	/*****************************************************************************************************
	 *
	 * UnBooking callbacks
	 *
	 *****************************************************************************************************
	 */
	private void showUnbookConfirm(OverallTalk overallTalk) {
		Bundle extras = new Bundle();
		extras.putParcelable("BUNDLE_GENERAL_MEETING", overallTalk);

		// The talk is stored under the key that onResult() reads back when the dialog is confirmed.
		SimpleDialog dialog = SimpleDialog.build();
		dialog.extra(extras);
		dialog.title(R.string.dialog_unbook_title);
		dialog.msg(R.string.dialog_unbook_msg);
		// The neutral button closes the dialog with a value other than BUTTON_POSITIVE, so
		// onResult does not unbook.
		SimpleDialog confirmDialog = dialog.pos(R.string.action_unbook);
		confirmDialog.neut(R.string.dialog_cancel);
		confirmDialog.show(this, "DIALOG_UNBOOK_GENERAL_MEETING");
	}

	/**
	 * Shows the "Unbook success" bar.
	 */
	private void showUnbookSuccess() {
		Snackbar snackbar = Snackbar
				.make(
						binding.coordinator,
						getString(R.string.lbl_unbook_success),
						Snackbar.LENGTH_SHORT
				);
		snackbar.setBackgroundTint(getResources().getColor(R.color.buono));
		snackbar.show();
	}

	/**
	 * Shows the unbooking error dialog.
	 */
	private void showUnbookError() {
		SimpleDialog dlg = SimpleDialog.build();
		dlg.title(R.string.dialog_error);
		dlg.msg(R.string.dialog_unbooking_error);
		dlg.show(this);
	}

	/**
	 * Shows the error dialog for an unbook request rejected with code 412.
	 */
	private void showUnbookAlreadyBookedError() {
		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.dialog_error);
		dialog.msg(R.string.dialog_unbooking_already_booked_error);
		dialog.show(this);
	}

	private void unbookTalk(OverallTalk overallTalk) {
		int overallTalkId = overallTalk.getOverallTalkId();
		// The talk must carry booking info; its event id is sent together with the talk id in the
		// delete request.
		int evtId = overallTalk.getOverallBookingInfo().getEvtId();

		OverallTalkPagedTask dao = (OverallTalkPagedTask) Core.getInstance()
				.getDao(Core.DaoKey.DELETEGENERALMEETING);

		// After a successful cancellation the list is reloaded online, so the freed talk appears.
		dao.setListener(element -> {
			showUnbookSuccess();
			loadMeetings(BaseLoader.Action.ONLINE);
		});

		dao.setRetryPolicy((response, code) -> {
			// Code 412 gets its own message; every other error code gets the generic unbooking
			// error.
			if (code == 412) {
				showUnbookAlreadyBookedError();
			} else {
				showUnbookError();
			}

		});

		dao.setSuccessHandler(requestListener);
		dao.setTokenSource(activityListener);
		dao.loadPage(BaseLoader.Action.ONLINE, overallTalkId, evtId);
	}

	/**
	 * Shows the "Book success" bar.
	 */
	private void showBookSuccess() {
		Snackbar snackbar = Snackbar
				.make(
						binding.coordinator,
						getString(R.string.lbl_book_success),
						Snackbar.LENGTH_SHORT
				);
		snackbar.setBackgroundTint(getResources().getColor(R.color.buono));
		snackbar.show();
	}

	private void showBookError(String body) {
		String error = body;

		// The server text is compared with a string resource and is never shown itself. Example: a
		// body equal to dialog_error_api, ignoring case, shows dialog_booking_already_inserted;
		// null or any other text shows dialog_booking_error.
		if (error == null || !error.equalsIgnoreCase(getString(R.string.dialog_error_api))) {
			error = getString(R.string.dialog_booking_error);
		} else {
			error = getString(R.string.dialog_booking_already_inserted);
		}

		SimpleDialog dialog = SimpleDialog.build();
		dialog.title(R.string.dialog_error);
		dialog.msg(error);
		dialog.show(this);
	}

	private void refreshMeetings() {
		// When this check passes the list is fetched. Otherwise cached data is loaded offline and
		// the host activity is asked to dismiss.
		if (d.f.a.a.a(getContext()).a())
			loadMeetings(BaseLoader.Action.FETCH);
		else {
			loadMeetings(BaseLoader.Action.OFFLINE);
			androidx.fragment.app.FragmentActivity activity = getActivity();
			// For this cast the host activity must implement Dismissible.
			if (activity != null) ((Dismissible) activity).dismiss();
		}
	}
}
