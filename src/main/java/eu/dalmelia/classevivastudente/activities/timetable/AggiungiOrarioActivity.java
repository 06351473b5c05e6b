/*
 * Lets the user create or edit one timetable entry, an Event with a title, start and end time and
 * colour. The intent action picks the mode: createInsertIntent passes a Calendar under BUNDLE_DATE
 * for a new entry, and createEditIntent passes an Event under BUNDLE_EVENT for an existing one.
 * onCreate reads both extras before updateViews fills the form. The date picker and the colour
 * picker report back through onDateSet and onResult, which update the selectedDate and
 * selectedColor fields that saveEvent later reads. Saving, or confirming a deletion, finishes the
 * activity.
 */
package eu.dalmelia.classevivastudente.activities.timetable;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.databinding.ActivityAddTimetableBinding;
import eu.dalmelia.classevivastudente.misc.dialog.ColorPickerDialog;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.Event;
import eu.dalmelia.classevivastudente.models.students.User;

import eltos.simpledialogfragment.SimpleDialog;

import app.data.store.StudentDataStore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AggiungiOrarioActivity extends BaseActivity<ActivityAddTimetableBinding> implements SimpleDialog.OnDialogResultListener,
        DatePickerDialog.OnDateSetListener {

    /**
     * Entry being edited, or null in insert mode; set once in onCreate from the intent extra.
     */
    private Event event;
    /**
     * Colour options, filled on first use by colorClickListener; applyPickedColor maps the
     * dialog's position back through this list, so its order must stay the same between showing
     * the dialog and reading the result.
     */
    private List<Integer> colorChoices;
    /**
     * Colour picked in the colour dialog; 0 means none was picked, which saveEvent treats as
     * keeping the event's colour when editing or using md_red_800 when inserting.
     */
    private int selectedColor;
    /**
     * Day the entry belongs to, whose day of month is copied into the saved times; in insert mode
     * it comes from the intent, in edit mode updateViews derives it from the event's start.
     */
    private Calendar selectedDate;

    /**
     * Reached only after the user confirms the delete dialog, through onResult.
     */
    private void deleteEvent() {
        event.delete();

        finish();
    }

    /**
     * Fills the form from whichever source is present, with selectedDate taking priority over
     * event. In insert mode the end is shown one hour after the start: Calendar.HOUR is the
     * 12-hour field and the lenient Calendar rolls over, so 9:30 AM gives 10:30 AM and 11:30 AM
     * gives 12:30 PM.
     */
    private void updateViews() {
        if (selectedDate != null) {
            Date selectedStartDate = selectedDate.getTime();
            binding.setDateStart(selectedStartDate);
            // Cloned so that moving the hour does not change selectedDate itself.
            Calendar endDate = (Calendar) selectedDate.clone();
            endDate.set(Calendar.HOUR, selectedDate.get(Calendar.HOUR) + 1);
            binding.setDateEnd(endDate.getTime());
        } else if (event != null) {
            Date startDate = event.getStartTime();
            Date endDate = event.getEndTime();
            // Edit mode derives selectedDate from the stored start, so the date picker and
            // saveEvent have a day to work with.
            selectedDate = Calendar.getInstance();
            selectedDate.setTime(startDate);
            binding.setDateStart(startDate);
            binding.setDateEnd(endDate);
            binding.editText.setText(event.getTitle());
        }
        // The swatch shows the event's colour when editing, otherwise the same md_red_800 that
        // saveEvent uses as the insert default.
        if (event != null) {
            binding.imageColor.setColorFilter(event.getColor(), PorterDuff.Mode.SRC_IN);
        } else {
            binding.imageColor.setColorFilter(getResources().getColor(R.color.md_red_800), PorterDuff.Mode.SRC_IN);
        }
    }

    private void showDeleteDialog() {
        SimpleDialog dialog = SimpleDialog.build()
                .msg( R.string.dialog_delete_plus)
                .pos( R.string.yes)
                .neg(R.string.no);
        // The answer comes back to onResult() under the id "DIALOG_DELETE".
        dialog.show(this, "DIALOG_DELETE");
    }

    /**
     * Checks the title, then builds start and end from the HH:mm text of the two time fields
     * combined with selectedDate's day. It then updates the edited event or saves a new one,
     * finishing the activity in both cases; if the title is missing it only shows the error and
     * keeps the screen open.
     */
    private void saveEvent() {
        // Reset errors.
        binding.editText.setError(null);

        boolean cancel = false;
        View focusView = null;

        // The title is required.
        if (TextUtils.isEmpty(binding.editText.getText().toString())) {
            binding.editText.setError(getString(R.string.error_field_required));
            focusView = binding.editText;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Only hours and minutes come from the text: the year is forced to 2019, five months
            // are added to whatever month the parsed value carries, and the day comes from
            // selectedDate. Calendar resolves the date from the field set last, so the day of
            // month wins over the day of week.
            Date startDate = DateUtils2.parse(binding.textStart.getText().toString(), "HH:mm");
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(startDate);
            startCal.set(Calendar.YEAR, 2019);
            startCal.add(Calendar.MONTH, 5);
            startCal.set(Calendar.DAY_OF_WEEK, selectedDate.get(Calendar.DAY_OF_WEEK));
            startCal.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));

            // Built the same way as the start, so both times land on the same day.
            Date endDate = DateUtils2.parse(binding.textEnd.getText().toString(), "HH:mm");
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(endDate);
            endCal.set(Calendar.YEAR, 2019);
            endCal.add(Calendar.MONTH, 5);
            endCal.set(Calendar.DAY_OF_WEEK, selectedDate.get(Calendar.DAY_OF_WEEK));
            endCal.set(Calendar.DAY_OF_MONTH, selectedDate.get(Calendar.DAY_OF_MONTH));


            // The event is updated in place only for an edit that carries an event; every other
            // case, including ACTION_EDIT without an event, creates a new entry.
            if (Intent.ACTION_EDIT.equalsIgnoreCase(getIntent().getAction()) && event != null) {
                event.setTitle(binding.editText.getText().toString());
                event.setStartTime(startCal.getTime());
                event.setEndTime(endCal.getTime());
                event.setLocation("");
                // 0 means no colour was picked, so the event keeps its current colour.
                if (selectedColor != 0) event.setColor(selectedColor);
                event.setAllDay(false);
                event.setCanceled(false);
                event.update();
            } else {
                if (selectedColor == 0) {
                    selectedColor = getResources().getColor(R.color.md_red_800);
                }

                // The new entry is tied to the last logged-in user's identity, or to null when
                // nobody is logged in.
                StudentDataStore dataStore = new StudentDataStore();
                User user = dataStore.getLastLoggedUser();

                // This local Event is separate from the event field, which is null in this branch
                // unless the action was not ACTION_EDIT.
                Event event = new Event();
                event.setTitle(binding.editText.getText().toString());
                event.setStartTime(startCal.getTime());
                event.setEndTime(endCal.getTime());
                event.setLocation("");
                event.setColor(selectedColor);
                event.setAllDay(false);
                event.setCanceled(false);
                event.setUser(user != null ? user.getIdentity() : null);
                event.save();
            }

            finish();
        }
    }

    // Activity Lifecycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any action other than ACTION_INSERT, including none, gets the edit title.
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(Intent.ACTION_INSERT.equals(getIntent().getAction()) ? R.string.lbl_aggiungi_orario : R.string.lbl_modifica_orario);

        if (getIntent() != null) {
            // Each factory method puts only one of these extras, so the other stays null, and
            // updateViews uses that to choose the mode.
            selectedDate = (Calendar) getIntent().getSerializableExtra("BUNDLE_DATE");
            event = getIntent().getParcelableExtra("BUNDLE_EVENT");
        }

        // Must run after the extras are read; in edit mode it also sets selectedDate.
        updateViews();

        // Left empty here; colorClickListener fills it on the first click.
        colorChoices = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_event, menu);
        // Delete is offered only when editing an existing entry.
        menu.findItem(R.id.action_delete).setVisible(Intent.ACTION_EDIT.equals(getIntent().getAction()));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only the date fields change, and the time of day in selectedDate is kept; textStart is
        // then rewritten from it in HH:mm.
        selectedDate.set(year, month, dayOfMonth);
        binding.textStart.setText(DateUtils2.format(selectedDate.getTime(), "HH:mm"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            saveEvent();
        } else if (id == R.id.action_delete) {
            showDeleteDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Click listeners exist only between onResume and onPause, so clicks cannot open dialogs
        // while the activity is paused.
        binding.colorContainer.setOnClickListener(null);
        binding.containerDateStart.setOnClickListener(null);
        binding.containerDateEnd.setOnClickListener(null);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.colorContainer.setOnClickListener(colorClickListener);
        // Both containers open the same date picker on selectedDate, which onCreate or updateViews
        // must have set for these clicks to work.
        binding.containerDateStart.setOnClickListener(view -> showDatePicker(selectedDate.getTime()));
        binding.containerDateEnd.setOnClickListener(view -> showDatePicker(selectedDate.getTime()));
    }

    // Static Methods

    public static Intent createEditIntent(Activity context, Event event) {
        // The action chosen here decides the mode and must match the extra that onCreate reads.
        Intent intent = new Intent(context, AggiungiOrarioActivity.class).setAction(Intent.ACTION_EDIT);
        intent.putExtra("BUNDLE_EVENT", event);
        return intent;
    }

    public static Intent createInsertIntent(Activity context, Calendar calendar) {
        Intent intent = new Intent(context, AggiungiOrarioActivity.class).setAction(Intent.ACTION_INSERT);
        intent.putExtra("BUNDLE_DATE", calendar);
        return intent;
    }

    @Override
    public int getCount() {
        // Returns the layout resource for this screen.
        return R.layout.activity_add_timetable;
    }

    @Override
    public boolean onResult(String dialogId, int which, Bundle data) {
        // Colour results are consumed whichever button was pressed; applyPickedColor ignores
        // results that carry no selected position.
        if ("DIALOG_PICK_COLORS".equalsIgnoreCase(dialogId)) {
            applyPickedColor(data);
            return true;
        }
        // Only the positive button deletes, and the method still returns false afterwards.
        if ("DIALOG_DELETE".equals(dialogId) && which == Dialog.BUTTON_POSITIVE) {
            deleteEvent();
        }
        return false;
    }

    // Callbacks
    private View.OnClickListener colorClickListener = view -> {
        // Filled only on the first click, which keeps the list and its order stable for later
        // lookups in applyPickedColor. Nine colours in a three-column grid make three full rows,
        // and md_red_800 comes first, matching the default colour.
        if (colorChoices.isEmpty()) {
            colorChoices.add(getResources().getColor(R.color.md_red_800));
            colorChoices.add(getResources().getColor(R.color.md_green_300));
            colorChoices.add(getResources().getColor(R.color.md_deep_orange_500));
            colorChoices.add(getResources().getColor(R.color.md_light_blue_500));
            colorChoices.add(getResources().getColor(R.color.md_green_800));
            colorChoices.add(getResources().getColor(R.color.md_blue_900));
            colorChoices.add(getResources().getColor(R.color.md_pink_400));
            colorChoices.add(getResources().getColor(R.color.md_yellow_600));
            colorChoices.add(getResources().getColor(R.color.md_brown_600));
        }

        ColorPickerDialog dialog = ColorPickerDialog
                .newInstance()
                .setColors(colorChoices)
                .title(R.string.lbl_scegli_un_colore)
                .choiceMode(11)
                .divider(true)
                .cancelable(true)
                .grid()
                .gridNumColumn(3)
                .neut( R.string.dialog_cancel);
        // The result arrives in onResult under this id.
        dialog.show(AggiungiOrarioActivity.this, "DIALOG_PICK_COLORS");
    };

    private void applyPickedColor(Bundle data) {
        // Does nothing when the dialog returns no single selected position, so selectedColor keeps
        // its value.
        if (data != null && data.containsKey("CustomListDialogselectedSinglePos")) {
            int colorPickedPos = data.getInt("CustomListDialogselectedSinglePos");
            // Example: position 2 selects md_deep_orange_500, the third colour added in
            // colorClickListener.
            selectedColor = colorChoices.get(colorPickedPos);
            binding.imageColor.setColorFilter(selectedColor, PorterDuff.Mode.SRC_IN);
        }
    }


    /**
     * Opens a date picker preset to currentDate's year, month and day; this activity is the
     * listener, so the chosen date arrives in onDateSet.
     */
    private void showDatePicker(Date currentDate) {
        final Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                this, year, month, day);
        dpd.show();
    }
}
