/*
 * Shows the student's notes in a list, reloads them on every resume and on pull-to-refresh, and
 * opens a detail screen when a note is tapped. loadNotes takes the NotesTask from Core and
 * installs listeners on it. Those listeners fill the NoteAdapter, switch between the list and the
 * empty view through the ActionRegistry, refresh the last-update time and stop the refresh
 * spinner; then loadNotes starts the load. The detail screen is started for a result and can send
 * back a changed note, which is added to the adapter. The optional Notification from the intent or
 * saved state survives recreation and decides the second argument of loadOrRefresh.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.core.fetch.NotesTask;
import eu.dalmelia.classevivastudente.databinding.ActivityNoteBinding;
import eu.dalmelia.classevivastudente.misc.ActionRegistry;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.Notification;
import eu.dalmelia.classevivastudente.models.students.students.Note;

import app.ui.adapters.NoteAdapter;
import app.ui.callbacks.Dismissible;

public class NoteActivity extends BaseActivity<ActivityNoteBinding> implements Dismissible {

    /**
     * Set once when the class loads: it takes the current value of the shared Core.defaultTimeout
     * counter and advances that counter by one, and onActivityResult compares incoming request
     * codes against this value.
     */
    private static final int noteRequestCode = Core.defaultTimeout++;

    private NoteAdapter noteAdapter;
    private ActionRegistry actionDispatcher;
    /**
     * Null notes are ignored; otherwise the detail screen is started for a result, so a note
     * changed there comes back through onActivityResult.
     */
    private NoteAdapter.NoteClickListener noteClickListener = note -> {
        if (note != null)
            startActivityForResult(NoteDetailActivity.createIntent(this, note), noteRequestCode);
    };
    private Notification notification;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, NoteActivity.class);
    }

    /**
     * Hands the note returned by the detail screen to NoteAdapter.addNote so the list shows its
     * new state without a reload.
     */
    private void updateNote(Note note) {
        noteAdapter.addNote(note);
    }

    private void loadNotes() {
        // When d.f.a.a.a(this).a() is true the loader runs in FETCH mode, otherwise in OFFLINE
        // mode; the same call is repeated after the load to decide on the snackbar.
        BaseLoader.Action action = d.f.a.a.a(this).a() ?
                BaseLoader.Action.FETCH : BaseLoader.Action.OFFLINE;
        NotesTask noteLoader = (NotesTask) Core.getInstance().getDao(Core.DaoKey.NOTES);
        // The listeners are installed again on every call, before loadOrRefresh starts, so the
        // callbacks always use this activity's adapter and views.
        noteLoader.setListener(notes -> {
            noteAdapter.setNotes(notes);
            // The item count picks the action: for example, zero notes triggers ACTION_NO_NOTES,
            // which shows noNotes and hides the list.
            actionDispatcher.trigger(noteAdapter.getItemCount() > 0 ? "ACTION_NOTES_AVAILABLE" : "ACTION_NO_NOTES");
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getNotesTimestamp());
            binding.swipeToRefresh.setRefreshing(false);
        });
        // On error only the spinner stops, and the list keeps whatever it already showed.
        noteLoader.setErrorHandler(() -> binding.swipeToRefresh.setRefreshing(false));
        // This handler refreshes the timestamp and stops the spinner without touching the list
        // contents.
        noteLoader.setResponseHandler(() -> {
            binding.lastUpdate.setReferenceTime(StudentDataRequest.getNotesTimestamp());
            binding.swipeToRefresh.setRefreshing(false);
        });
        // The second argument is true only when a Notification arrived through the intent or was
        // restored from saved state.
        noteLoader.loadOrRefresh(action, notification != null);
        if (!d.f.a.a.a(this).a()) {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        Snackbar.make(binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the detail request that carry Activity.RESULT_OK hold a note under
        // BUNDLE_NOTE.
        if (requestCode == noteRequestCode && resultCode == Activity.RESULT_OK)
            updateNote((Note) data.getParcelableExtra("BUNDLE_NOTE"));
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.action_note);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Saved state takes priority over the intent, so after recreation the notification is the
        // one stored by onSaveInstanceState.
        if (savedInstanceState != null)
            notification = savedInstanceState.getParcelable("BUNDLE_NOTIFICATION");
        else if (getIntent() != null)
            notification = getIntent().getParcelableExtra("BUNDLE_NOTIFICATION");
        noteAdapter = new NoteAdapter(this);
        // The registry maps the two action names that loadNotes triggers to visibility switches,
        // and it must be filled before the first loadNotes call in onResume.
        ActionRegistry registry = ActionRegistry.create();
        registry.register("ACTION_NOTES_AVAILABLE", () -> {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noNotes.setVisibility(View.GONE);
        });
        registry.register("ACTION_NO_NOTES", () -> {
            binding.noNotes.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        });
        actionDispatcher = registry;
        binding.recyclerView.setAdapter(noteAdapter);
        binding.swipeToRefresh.setColorSchemeColors(ContextCompat.getColor(this, android.R.color.holo_blue_light),
                ContextCompat.getColor(this, android.R.color.holo_green_light),
                ContextCompat.getColor(this, android.R.color.holo_red_light));
        // Pull-to-refresh runs the same loadNotes path as onResume.
        binding.swipeToRefresh.setOnRefreshListener(this::loadNotes);
        binding.lastUpdate.setReferenceTime(StudentDataRequest.getNotesTimestamp());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The click listener is removed while paused and attached again in onResume, so taps open
        // details only while the screen is in the foreground.
        noteAdapter.setClickListener(null);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        noteAdapter.setClickListener(noteClickListener);
        // This runs on every resume, including the first one after onCreate and the return from
        // the detail screen.
        loadNotes();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_NOTIFICATION", notification);
    }

    /**
     * Returns a layout resource id, not a count.
     */
    @Override
    public int getCount() {
        return R.layout.activity_note;
    }

    public static Intent createIntentWithNotification(Activity activity, Notification notification) {
        return new Intent(activity, NoteActivity.class)
                .putExtra("BUNDLE_NOTIFICATION", notification);
    }
}
