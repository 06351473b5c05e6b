/*
 * Shows the logged-in user's individual teacher meetings for the school year and lets them book or
 * cancel a slot. loadMeetings walks the school year one month at a time. It feeds each month's
 * result into IndividualMeetingsAdapter and switches the screen among four visibility states
 * registered in ActionRegistry. Rows call back into the fragment through bookCallback and
 * unbookCallback, which open SimpleDialog prompts; onResult reads the dialog extras and hands them
 * to bookMeeting or unbookMeeting. Those send a ConditionalRequest through Core's API and reload
 * the list with an ONLINE fetch afterwards. onCreate builds the registry, store and adapter that
 * setupContent, onResume and loadMeetings use.
 */
package app.meeting;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonParser;

import app.ui.fragment.BindingFragment;
import app.ui.callbacks.Dismissible;
import app.ui.callbacks.MeetingListener;
import app.ui.callbacks.MeetingTeacherListener;
import app.ui.meetings.IndividualMeetingsAdapter;
import app.data.store.StudentDataStore;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.TeachersTask;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.FragmentMeetingBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.SchoolYearDates;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Options;
import eu.dalmelia.classevivastudente.models.students.students.meetings.MTeacher;
import eu.dalmelia.classevivastudente.models.students.students.meetings.Meeting;
import eu.dalmelia.classevivastudente.models.students.students.meetings.PhoneNumber;

import eltos.simpledialogfragment.SimpleDialog;

import login.request.LoginManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Acts as result listener for the dialogs it shows, so their buttons come back through onResult,
 * told apart by the tags "DIALOG_BOOK" and "DIALOG_UNBOOK".
 */
public class MeetingFragment extends BindingFragment<FragmentMeetingBinding> implements SimpleDialog.OnDialogResultListener {

  /**
   * Names of the four UI states; each registered action sets the list, the empty label, the
   * hidden-meetings label and the refresh spinner together, so the screen never mixes two states.
   */
  private static final String ACTION_MEETINGS_AVAILABLE = "ACTION_MEETINGS_AVAILABLE";
  private static final String ACTION_NO_MEETINGS = "ACTION_NO_MEETINGS";
  private static final String ACTION_MEETINGS_HIDE = "ACTION_MEETINGS_HIDE";
  private static final String ACTION_LOAD = "ACTION_LOAD";

  /**
   * Supplies the last logged-in user, whose identity decides whether meetings are shown, which
   * form fields appear and which account each request runs for.
   */
  private StudentDataStore session;
  private IndividualMeetingsAdapter meetingsAdapter;
  /**
   * Set only in onCreate, so triggers must not happen before it.
   */
  private ActionRegistry actionBus;
  /**
   * Both set in onAttach only when the host activity implements the matching interface; otherwise
   * they stay null and are passed on as null to every task and request.
   */
  private ConditionalRequest.Placeholder requestListener;
  private LoginManager.OnUnprocessableListener attachListener;

  /**
   * Kept as fields so onResume can reattach the same callbacks after onPause cleared them from the
   * adapter.
   */
  private MeetingTeacherListener bookCallback = (meeting, teacher) -> showBookDialog(meeting, teacher);

  private MeetingListener unbookCallback = (meeting) -> confirmUnbook(meeting);

  public static MeetingFragment newInstance() {
    return new MeetingFragment();
  }

  /**
   * The error dialogs here differ only in their message and carry no extras or tag.
   */
  private void showUnbookingError() {
    SimpleDialog simple = SimpleDialog.build();
    simple.title(eu.dalmelia.classevivastudente.R.string.dialog_error);
    simple.msg(eu.dalmelia.classevivastudente.R.string.dialog_unbooking_error);
    simple.show(this);
  }

  private void showAlreadyBookedError() {
    SimpleDialog simple = SimpleDialog.build();
    simple.title(eu.dalmelia.classevivastudente.R.string.dialog_error);
    simple.msg(eu.dalmelia.classevivastudente.R.string.dialog_unbooking_already_booked_error);
    simple.show(this);
  }

  private void showBookingError() {
    SimpleDialog simple = SimpleDialog.build();
    simple.title(eu.dalmelia.classevivastudente.R.string.dialog_error);
    simple.msg(eu.dalmelia.classevivastudente.R.string.dialog_booking_error);
    simple.show(this);
  }

  /**
   * Success feedback is a short Snackbar on the coordinator, tinted with the buono colour, rather
   * than a dialog.
   */
  private void showBookSuccess() {
    Snackbar snackbar = Snackbar.make(binding.coordinator, getString(eu.dalmelia.classevivastudente.R.string.lbl_book_success), Snackbar.LENGTH_SHORT);
    snackbar.setBackgroundTint(getResources().getColor(eu.dalmelia.classevivastudente.R.color.buono));
    snackbar.show();
  }

  private void showUnbookSuccess() {
    Snackbar snackbar = Snackbar.make(binding.coordinator, getString(eu.dalmelia.classevivastudente.R.string.lbl_unbook_success), Snackbar.LENGTH_SHORT);
    snackbar.setBackgroundTint(getResources().getColor(eu.dalmelia.classevivastudente.R.color.buono));
    snackbar.show();
  }

  @Override
  public void onPause() {
    // Adapter callbacks are cleared before super.onPause() so that no book or unbook dialog is started
    // from a row in this state.
    if (meetingsAdapter != null) {
      meetingsAdapter.setOnBookListener((MeetingTeacherListener) null);
      meetingsAdapter.setOnUnbookListener((MeetingListener) null);
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Callbacks are reattached after super.onResume(), and the list is then reloaded from OFFLINE data.
    if (meetingsAdapter != null) {
      meetingsAdapter.setOnBookListener(bookCallback);
      meetingsAdapter.setOnUnbookListener(unbookCallback);
    }
    refreshOffline();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      attachListener = (LoginManager.OnUnprocessableListener) context;
    } catch (ClassCastException ignored) {
    }

    try {
      requestListener = (ConditionalRequest.Placeholder) context;
    } catch (ClassCastException ignored) {
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The lambdas read binding only when triggered, so every trigger must come after the view has
    // been bound.
    ActionRegistry registry = ActionRegistry.create();
    registry.register(ACTION_MEETINGS_AVAILABLE, () -> {
      binding.recyclerView.setVisibility(View.VISIBLE);
      binding.noMeetings.setVisibility(View.GONE);
      binding.swipeToRefresh.setRefreshing(false);
      binding.meetingsHide.setVisibility(View.GONE);
    });
    registry.register(ACTION_NO_MEETINGS, () -> {
      binding.noMeetings.setVisibility(View.VISIBLE);
      binding.recyclerView.setVisibility(View.GONE);
      binding.swipeToRefresh.setRefreshing(false);
      binding.meetingsHide.setVisibility(View.GONE);
    });
    registry.register(ACTION_MEETINGS_HIDE, () -> {
      binding.noMeetings.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.GONE);
      binding.swipeToRefresh.setRefreshing(false);
      binding.meetingsHide.setVisibility(View.VISIBLE);
    });
    registry.register(ACTION_LOAD, () -> {
      binding.recyclerView.setVisibility(View.GONE);
      binding.noMeetings.setVisibility(View.GONE);
      binding.swipeToRefresh.setRefreshing(true);
      binding.meetingsHide.setVisibility(View.GONE);
    });
    actionBus = registry;

    session = new StudentDataStore();
    meetingsAdapter = new IndividualMeetingsAdapter();
  }

  @Override
  protected void setupContent(Bundle savedInstanceState) {
    // Adds the default divider between rows.
    eu.davidea.flexibleadapter.common.FlexibleItemDecoration itemDecoration = new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(getContext());
    itemDecoration.withDefaultDivider();
    binding.recyclerView.addItemDecoration(itemDecoration);
    // Pulling to refresh reloads OFFLINE data, as onResume does, not an ONLINE fetch.
    binding.swipeToRefresh.setOnRefreshListener(this::refreshOffline);
    Date now = new Date();
    Date monthEnd = DateUtils2.endOfMonth(now);
    // Until a load finishes, the label uses the stored timestamp for the range from now to the end
    // of this month.
    binding.lastUpdate.setReferenceTime(StudentDataRequest.getMeetingsTimestamp(now, monthEnd));

    binding.recyclerView.setAdapter(meetingsAdapter);
    meetingsAdapter.setDisplayHeadersAtStartUp(true);
  }

  @Override
  public boolean onResult(String dialogTag, int which, Bundle extras) {
    if ("DIALOG_BOOK".equals(dialogTag) && which == Dialog.BUTTON_POSITIVE) {
      Meeting meeting = extras.getParcelable("BUNDLE_MEETING");
      MTeacher teacher = extras.getParcelable("BUNDLE_TEACHER");
      ArrayList<Integer> slots = extras.getIntegerArrayList("BUNDLE_SLOTS");
      // BUNDLE_POSITIONS holds the spinner's selected index, which bookMeeting uses as an index
      // into slots, not as a slot number.
      int slot = extras.getInt("BUNDLE_POSITIONS");
      String phone = extras.getString("BUNDLE_PHONE");
      String mail = extras.getString("BUNDLE_MAIL");
      // When both fields were filled the mail wins over the phone; with neither, contact is null
      // and the plain booking call is used.
      bookMeeting(meeting, teacher, slots, slot, mail != null ? mail : phone);
    } else if ("DIALOG_UNBOOK".equals(dialogTag) && which == Dialog.BUTTON_POSITIVE) {
      Meeting meeting = extras.getParcelable("BUNDLE_MEETING");
      unbookMeeting(meeting);
    } else {
      return false;
    }

    return true;
  }

  @Override
  public int getCount() {
    // Supplies the layout resource id of this screen to the base class.
    return eu.dalmelia.classevivastudente.R.layout.fragment_meeting;
  }

  /**
   * Runs one TeachersTask per month of the school year; each task's handlers update the shared
   * adapter and the screen state independently as results arrive.
   */
  private void loadMeetings(final BaseLoader.Action action) {
    String identity = session.getLastLoggedUser().getIdentity();
    // Family codes check isOptColloquihide, student codes isOptColloquihideS; an identity that is
    // neither gives false and the hidden state.
    boolean show = CodeUtils.isFamilyCode(identity) && !Options.isOptColloquihide(identity) ||
        CodeUtils.isStudentCode(identity) && !Options.isOptColloquihideS(identity);

    // The loading state is set first even when hiding, and is then replaced at once by
    // ACTION_MEETINGS_HIDE.
    actionBus.trigger(ACTION_LOAD);
    if (!show) {
      actionBus.trigger(ACTION_MEETINGS_HIDE);
    } else {
      Date start = SchoolYearDates.getStartDate(getContext());
      Date end = SchoolYearDates.getEndDate(getContext());
      // Cleared once here so each month's results are added to an empty list.
      meetingsAdapter.clear();
      // Example: a start date of 15 September gives a first range of 1 to 30 September.
      Date from = DateUtils2.startOfMonth(start);
      Date to = DateUtils2.endOfMonth(start);
      // one request per month, until the end of the school year
      do {
        // Copies are needed because from and to are reassigned each pass, and the lambdas below
        // must capture effectively final values.
        final Date fromDate = from;
        final Date toDate = to;
        final TeachersTask meetingTask = (TeachersTask) Core.getInstance().getDao(Core.DaoKey.MEETINGS);
        meetingTask.setListener(list -> {
          meetingsAdapter.loadMeetings(list, fromDate, toDate, true);
          // The state is chosen from the adapter's total count, so an empty month arriving after a
          // filled one still leaves the list visible.
          actionBus.trigger(meetingsAdapter.getItemCount() > 0 ? ACTION_MEETINGS_AVAILABLE : ACTION_NO_MEETINGS);
          binding.lastUpdate.setReferenceTime(StudentDataRequest.getMeetingsTimestamp(fromDate, toDate));
          binding.swipeToRefresh.setRefreshing(false);
        });
        meetingTask.setErrorHandler(() -> {
              actionBus.trigger(meetingsAdapter.getItemCount() > 0 ? ACTION_MEETINGS_AVAILABLE : ACTION_NO_MEETINGS);
              binding.swipeToRefresh.setRefreshing(false);
            }
        );
        meetingTask.setResponseHandler(() -> {
          actionBus.trigger(meetingsAdapter.getItemCount() > 0 ? ACTION_MEETINGS_AVAILABLE : ACTION_NO_MEETINGS);
          binding.lastUpdate.setReferenceTime(StudentDataRequest.getMeetingsTimestamp(fromDate, toDate));
          binding.swipeToRefresh.setRefreshing(false);
        });
        meetingTask.setSuccessHandler(requestListener);
        meetingTask.setTokenSource(attachListener);
        // OFFLINE loads call load without a range; any other action fetches just this month's
        // range.
        if (BaseLoader.Action.OFFLINE.equals(action)) {
          meetingTask.load(action);
        } else {
          meetingTask.loadBetween(action, from, to);
        }

        // Continuing the example, the next pass covers 1 to 31 October; the test uses the month
        // start, so the month holding end is included. The do-while runs at least one month even
        // when start is after end.
        from = addMonth(from);
        to = DateUtils2.endOfMonth(from);
      } while (from.compareTo(end) <= 0);
    }
  }

  private void refreshOffline() {
    loadMeetings(BaseLoader.Action.OFFLINE);
  }

  private Date addMonth(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    cal.add(Calendar.MONTH, 1);
    return cal.getTime();
  }

  /**
   * Cancels the booking identified by the meeting's talk id, then refreshes the list from the
   * server.
   */
  private void unbookMeeting(final Meeting meeting) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      // When this check on the activity fails, the host is dismissed instead; it must implement
      // Dismissible or the cast throws.
      if (d.f.a.a.a(activity).a()) {
        User user = session.getLastLoggedUser();
        ConditionalRequest request = new ConditionalRequest<>(user, (student) -> Core.getInstance().getApi().deleteTalk(student, meeting.getTalkId()));
        request.setSuccessListener((ConditionalRequest.SuccessListener<ResponseBody>) (student, code, response) -> {
          // A body that can't be read, isn't a JSON object or lacks a numeric deletedId shows the
          // unbooking error; the status check and reload below still run afterwards.
          try {
            // the body must carry the id of the removed booking
            new JsonParser().parse(response.string()).getAsJsonObject().get("deletedId").getAsInt();
          } catch (IOException | RuntimeException e) {
            showUnbookingError();
          }

          if (code == 200) {
            showUnbookSuccess();
          }

          // Reloads ONLINE after every success callback, so the list reflects the server whether
          // or not the body parsed.
          loadMeetings(BaseLoader.Action.ONLINE);
        });

        request.setHttpErrorListener((ConditionalRequest.HttpErrorListener) code -> {
          // Status 412 maps to the already-booked message; any other HTTP error gets the generic
          // unbooking message, and both reload.
          if (code == 412) {
            showAlreadyBookedError();
          } else {
            showUnbookingError();
          }
          loadMeetings(BaseLoader.Action.ONLINE);
        });

        request.setPlaceholder(requestListener);
        request.setAuthListener(attachListener);
        request.execute();
      } else {
        ((Dismissible) activity).dismiss();
      }
    }
  }

  /**
   * The meeting travels in the dialog extras so onResult can get it back; the neutral cancel
   * button isn't positive, so onResult ignores it.
   */
  private void confirmUnbook(Meeting meeting) {
    Bundle inputExtras = new Bundle();
    inputExtras.putParcelable("BUNDLE_MEETING", meeting);
    SimpleDialog dialog = SimpleDialog.build();
    dialog.extra(inputExtras);
    dialog.title(eu.dalmelia.classevivastudente.R.string.dialog_unbook_title);
    dialog.msg(eu.dalmelia.classevivastudente.R.string.dialog_unbook_msg);

    SimpleDialog triggers = dialog.pos(eu.dalmelia.classevivastudente.R.string.action_unbook);
    triggers.neut(eu.dalmelia.classevivastudente.R.string.action_cancel);
    triggers.show(MeetingFragment.this, "DIALOG_UNBOOK");
  }

  /**
   * Builds the booking form from the meeting's free slots and the user's options; nothing happens
   * once the fragment is detached.
   */
  private void showBookDialog(final Meeting meeting, MTeacher teacher) {
    if (getActivity() != null) {
      // The option lookups below use the inner code taken from the identity.
      String identity = CodeUtils.getInnerCode(session.getLastLoggedUser().getIdentity());

      // a '0' flag marks a free slot; the last flag is slot 1, worth bit 1
      ArrayList<Integer> slots = new ArrayList<>();
      List<String> positions = new ArrayList<>();
      // Example: flags "0110" have length 4; i=3 is '0', giving position "1" and slot 2^0=1, and
      // i=0 is '0', giving position "4" and slot 2^3=8, so positions is ["1","4"] and slots is
      // [1,8].
      for (int i = meeting.getBusySlotFlags().length() - 1; i >= 0; i--) {
        if (meeting.getBusySlotFlags().charAt(i) == '0') {
          positions.add(String.valueOf(meeting.getBusySlotFlags().length() - i));
          slots.add((int) Math.pow(2, meeting.getBusySlotFlags().length() - i - 1));
        }
      }
      List<eltos.simpledialogfragment.form.FormElement> fields = new ArrayList<>();

      eltos.simpledialogfragment.form.FormElement positionField = eltos.simpledialogfragment.form.Spinner.plain("BUNDLE_POSITIONS");
      positionField.label(eu.dalmelia.classevivastudente.R.string.lbl_pick_position);
      eltos.simpledialogfragment.form.Spinner spinner = (eltos.simpledialogfragment.form.Spinner) positionField;
      spinner.items(positions.toArray(new String[0]));
      // Preselects the first free slot, which is the lowest-numbered one.
      spinner.preset(0);
      spinner.required();
      fields.add(spinner);

      // The phone field appears only when isOptColloquineedcell is set, and becomes required with
      // a 10-character limit only when isOptColloquirequiredcell is set too.
      if (Options.isOptColloquineedcell(identity)) {
        eltos.simpledialogfragment.form.Input phoneInput = eltos.simpledialogfragment.form.Input.phone("BUNDLE_PHONE");
        phoneInput.hint(eu.dalmelia.classevivastudente.R.string.lbl_phone_number);
        phoneInput.inputType(InputType.TYPE_CLASS_NUMBER);
        if (Options.isOptColloquirequiredcell(identity)) {
          phoneInput.required();
          ((eltos.simpledialogfragment.form.Input) phoneInput).max(10);
        }
        fields.add(phoneInput);
      }

      // The mail field is never required.
      if (Options.isOptColloquineedmail(identity)) {
        eltos.simpledialogfragment.form.Input mailInput = eltos.simpledialogfragment.form.Input.email("BUNDLE_MAIL");
        mailInput.hint(eu.dalmelia.classevivastudente.R.string.lbl_email);
        mailInput.inputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        fields.add(mailInput);
      }

      // slots goes along with the dialog so onResult can map the chosen spinner index back to its
      // bit value.
      Bundle inputExtras = new Bundle();
      inputExtras.putIntegerArrayList("BUNDLE_SLOTS", slots);
      inputExtras.putParcelable("BUNDLE_TEACHER", teacher);
      inputExtras.putParcelable("BUNDLE_MEETING", meeting);

      eltos.simpledialogfragment.form.SimpleFormDialog dialog = eltos.simpledialogfragment.form.SimpleFormDialog.build();
      dialog.extra(inputExtras);
      dialog.title(eu.dalmelia.classevivastudente.R.string.dialog_book_title);
      dialog.fields(fields.toArray(new eltos.simpledialogfragment.form.FormElement[0]));
      dialog.pos(eu.dalmelia.classevivastudente.R.string.action_book);
      dialog.neut(eu.dalmelia.classevivastudente.R.string.action_cancel);
      dialog.show(MeetingFragment.this, "DIALOG_BOOK");
    }
  }

  /**
   * Books the chosen slot of a meeting frame with the teacher, passing a contact when one was
   * entered.
   */
  private void bookMeeting(final Meeting meeting, final MTeacher teacher, final List<Integer> slots, final int position, final String contact) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      if (d.f.a.a.a(activity).a()) {
      User user = session.getLastLoggedUser();
      // position is the spinner index; with slots [1,8] and position 1, slot is 8.
      final int slot = slots.get(position);
      // A non-null contact goes through bookTalkWithPhone wrapped in PhoneNumber, whether it came
      // from the phone field or the mail field.
      ConditionalRequest request = new ConditionalRequest<>(user, (student) -> contact != null
          ? Core.getInstance().getApi().bookTalkWithPhone(student, teacher.getTeacherId(), meeting.getFrameId(), slot, new PhoneNumber(contact))
          : Core.getInstance().getApi().bookTalk(student, teacher.getTeacherId(), meeting.getFrameId(), slot));

      request.setSuccessListener(((student, code, response) -> {
        // The list is reloaded ONLINE after any success callback; only status 200 shows the
        // success Snackbar.
        if (code == 200) {
          showBookSuccess();
        }

        loadMeetings(BaseLoader.Action.ONLINE);
      }));

      // The error body's "message" field chooses the dialog text; an unreadable or malformed body
      // falls back to the generic booking error. This path does not reload the list.
      request.setResponseErrorListener(((response, code) -> {
        try {
          showBookingErrorMessage(new JsonParser().parse(response.string()).getAsJsonObject().get("message").getAsString());
        } catch (IOException | RuntimeException e) {
          showBookingError();
        }
      }));
      request.setAuthListener(attachListener);
      request.setPlaceholder(requestListener);
      request.execute();
      } else {
        ((Dismissible) activity).dismiss();
      }
    }
  }

  /**
   * Maps the server's exact English message to an index, then the index to a localized string
   * shown in an error dialog.
   */
  private void showBookingErrorMessage(String message) {
    int actionMessageRes;
    // Matching is exact, so any change in wording or case falls to the default. Example:
    // "requested slot is busy" gives 2 and then the invalid-slot string.
    switch (message) {
      case "cellular number seems not valid":
        actionMessageRes = 0;
        break;
      case "no bookable slots in requested frame":
        actionMessageRes = 1;
        break;
      case "requested slot is busy":
        actionMessageRes = 2;
        break;
      case "you cannot book more than one slot for same teacher in same day":
        actionMessageRes = 3;
        break;
      default:
        actionMessageRes = -1;
        break;
    }

    String snackbarMsg;
    switch (actionMessageRes) {
      case 0:
        snackbarMsg = getString(eu.dalmelia.classevivastudente.R.string.dialog_booking_invalid_phone_error);
        break;
      case 1:
        snackbarMsg = getString(eu.dalmelia.classevivastudente.R.string.dialog_booking_no_slots_error);
        break;
      case 2:
        snackbarMsg = getString(eu.dalmelia.classevivastudente.R.string.dialog_booking_invalid_slot_error);
        break;
      case 3:
        snackbarMsg = getString(eu.dalmelia.classevivastudente.R.string.dialog_booking_already_booked_error);
        break;
      default:
        // An index of -1 means an unknown message and gets the generic booking error.
        snackbarMsg = getString(eu.dalmelia.classevivastudente.R.string.dialog_booking_error);
        break;
    }

    SimpleDialog simple = SimpleDialog.build();
    simple.title(eu.dalmelia.classevivastudente.R.string.dialog_error);
    simple.msg(snackbarMsg);
    simple.show(this);
  }

}
