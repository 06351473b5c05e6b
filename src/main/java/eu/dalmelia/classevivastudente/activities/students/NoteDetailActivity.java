/*
 * Shows a single note and, when the note is not yet marked read, reports it to the server as read.
 * onCreate restores the note and the changed flag from saved state or the intent and binds the
 * note to the layout. It then calls syncNote only when d.f.a.a.a(this).a() is true and the note's
 * status is false. syncNote marks the note locally first and then sends markNoteRead through a
 * ConditionalRequest: on success the text is replaced with the server's event text and noteChanged
 * is set, and on failure the note is flagged for later upload. Back and the toolbar item both go
 * through returnResult, which hands the note back only when noteChanged is set.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.MenuItem;

import com.google.android.material.snackbar.Snackbar;

import com.google.gson.JsonParser;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.DataBindingActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.databinding.ActivityNoteDetailBinding;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Note;

import app.data.store.StudentDataStore;
import app.ui.callbacks.Dismissible;

import java.io.IOException;

import okhttp3.ResponseBody;

public class NoteDetailActivity extends DataBindingActivity<ActivityNoteDetailBinding> implements Dismissible {
    private Note note;
    private boolean noteChanged;

    public static Intent createIntent(Context context, Note note) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("BUNDLE_NOTE", note);
        return intent;
    }

    private void syncNote() {
        // The status is set and saved before the request, so the local copy is marked read even if
        // the call never succeeds.
        this.note.setStatus(true);
        this.note.update();
        User user = (new StudentDataStore()).getLastLoggedUser();
        ConditionalRequest<ResponseBody> request = new ConditionalRequest<>(user, (u) -> {
            return Core.getInstance().getApi().markNoteRead(u, note.getType().name(), this.note.getId());
        });
        request.setSuccessListener((text, status, body) -> {
            try {
                // Parses the body as JSON and reads event.evtText; the local String here shadows
                // the note field, so the field is reached as this.note.
                String note = (new JsonParser()).parse(body.string()).getAsJsonObject().getAsJsonObject("event").get("evtText").getAsString();
                this.noteChanged = true;
                this.note.setText(note);
                this.note.setStatus(true);
                // A successful call clears toUpload, which undoes an earlier failure flag.
                this.note.setToUpload(false);
                this.note.update();
                // Binding the note again shows the server text in the layout.
                this.binding.setNote(this.note);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
        request.setErrorListener(() -> {
            // On failure the note stays marked read but is flagged toUpload, and noteChanged is
            // left as it was.
            this.note.setToUpload(true);
            this.note.update();
        });
        request.execute();
    }

    private void returnResult() {
        // Without a server change no result is set, so the caller does not see Activity.RESULT_OK
        // and leaves its list as it is.
        if (this.noteChanged) {
            Intent intent = new Intent();
            intent.putExtra("BUNDLE_NOTE", this.note);
            // -1 is Activity.RESULT_OK, the code NoteActivity checks before it reads BUNDLE_NOTE.
            this.setResult(-1, intent);
        }

        this.finish();
    }

    @Override
    public void dismiss() {
        Snackbar.make(this.binding.mainCoordinator, R.string.snackbar_no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    public void onBackPressed() {
        this.returnResult();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setSupportActionBar(this.binding.toolbar);
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState != null) {
            this.note = (Note) savedInstanceState.getParcelable("BUNDLE_NOTE");
            // noteChanged is restored so that a recreation after a successful sync still returns
            // the note.
            this.noteChanged = savedInstanceState.getBoolean("BUNDLE_STATUS");
        } else if (this.getIntent() != null) {
            this.note = (Note) this.getIntent().getParcelableExtra("BUNDLE_NOTE");
        }

        this.setTitle(this.note.getAuthor());
        this.binding.setNote(this.note);
        this.binding.toolbar.setTitle(this.note.getAuthor());
        // The subtitle uses the note's date and falls back to its begin date when the date is
        // null.
        this.binding.toolbar.setSubtitle(DateUtils.formatDateTime(this, (this.note.getDate() != null ? this.note.getDate() : this.note.getBegin()).getTime(), 20));
        if (!d.f.a.a.a(this).a()) {
            this.dismiss();
        } else if (!this.note.isStatus()) {
            this.syncNote();
        }

        this.loadSchoolLogo(this.binding.image);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // For this menu id returnResult runs, so the toolbar button returns the note in the same
        // way that Back does.
        if (item.getItemId() == 16908332) {
            this.returnResult();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("BUNDLE_NOTE", this.note);
        outState.putBoolean("BUNDLE_STATUS", this.noteChanged);
    }

    @Override
    public int getCount() {
        return R.layout.activity_note_detail;
    }
}
