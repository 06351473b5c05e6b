/*
 * Exercises PeopleActivity's two lists, classmates and the user's own teachers, which are stored
 * locally per user. The tests add a classmate through AddFriendActivity, edit and delete a teacher
 * through AddTeacherActivity, and check that a teacher without a subject is refused. The list is
 * driven through its ActivityController: started pauses it while the add/edit screen runs, and
 * returnTo hands back that screen's result and resumes it, as in a real for-result round trip.
 * Checks read both the visible row texts and StudentDataStore. confirm is package-visible so that
 * PlusTest can reuse it for its dialogs.
 */
package eu.dalmelia.classevivastudente.activities.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.store.StudentDataStore;
import app.jalvefen.Session;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.databinding.ActivityPeopleBinding;
import eu.dalmelia.classevivastudente.models.diary.MyTeacher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** J33: classmates and my teachers, kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest {

    /**
     * Kept from the latest open so started and returnTo pause and resume that same screen.
     */
    private ActivityController<PeopleActivity> controller;

    private PeopleActivity open(boolean friends) {
        // An unstarted activity, used only as the context createIntent needs.
        Activity drawer = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The friends flag picks the classmates list or the teachers list, each with its own
        // title.
        Intent intent = PeopleActivity.createIntent(drawer, friends ? "Compagni" : "I miei docenti", friends);
        controller = Robolectric.buildActivity(PeopleActivity.class, intent).setup();
        return controller.get();
    }

    private static List<String> shown(PeopleActivity people) {
        RecyclerView list = people.findViewById(R.id.recycler_view);
        // Session.texts gathers the text the list's rows show; tests look for full names in it.
        return Session.texts(list);
    }

    /** Starts the screen the people list started, for its result; the list pauses under it. */
    private <A extends Activity> A started(PeopleActivity people, Class<A> type) {
        // Peeks rather than takes the for-result start, because returnTo later takes that same
        // request to deliver the result.
        Intent intent = shadowOf(people).peekNextStartedActivityForResult().intent;
        // Pausing mirrors the list going under the new screen and is paired with the resume in
        // returnTo.
        controller.pause();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the people list the result the add/edit screen finished with, and resumes it. */
    private void returnTo(PeopleActivity people, Activity edit) {
        // The add/edit screen must have finished, or its result would not be final.
        assertTrue(edit.isFinishing());
        Intent request = shadowOf(people).getNextStartedActivityForResult().intent;
        // receiveResult matches the stored request, so the list's result handling gets exactly the
        // code and data the edit screen set.
        shadowOf(people).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        controller.resume();
    }

    private static View noItems(PeopleActivity people) {
        // The layout is a data-binding root, the first child of the content frame, and the
        // empty-state view is read through its binding.
        ActivityPeopleBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) people.findViewById(android.R.id.content)).getChildAt(0));
        return binding.noItems;
    }

    @Test
    public void addingAClassmateShowsItInTheList() {
        Session.signIn("S1234567X", "studente1", "SC01");
        PeopleActivity people = open(true);
        // A fresh user has no classmates, so the empty view starts out visible.
        assertEquals(View.VISIBLE, noItems(people).getVisibility());

        people.findViewById(R.id.fab_add).performClick();
        AddFriendActivity add = started(people, AddFriendActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.name)).setText("Luca");
        ((android.widget.EditText) add.findViewById(R.id.surname)).setText("Neri");
        shadowOf(add).clickMenuItem(R.id.action_save);
        returnTo(people, add);

        assertTrue(shown(people).toString(), shown(people).contains("Luca Neri"));
        // The new classmate is stored under the signed-in user's id.
        assertEquals(1, new StudentDataStore().getFriends("S1234567X").size());
    }

    @Test
    public void editingAndDeletingATeacherChangeTheList() {
        Session.signIn("S1234567X", "studente1", "SC01");
        MyTeacher teacher = new MyTeacher();
        teacher.setFirstName("Mario");
        teacher.setLastName("Rossi");
        teacher.setSubjectName("Matematica");
        teacher.setUser("S1234567X");
        // The teacher is saved before the screen opens, so the list shows it straight from the
        // store.
        teacher.save();
        PeopleActivity people = open(false);
        assertTrue(shown(people).toString(), shown(people).contains("Mario Rossi"));

        ((RecyclerView) people.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        AddTeacherActivity edit = started(people, AddTeacherActivity.class);
        ((android.widget.EditText) edit.findViewById(R.id.name)).setText("Marco");
        // Only the first name field changes, so the shown name becomes the new first name with the
        // old surname.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        returnTo(people, edit);
        assertTrue(shown(people).toString(), shown(people).contains("Marco Rossi"));

        ((RecyclerView) people.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        AddTeacherActivity delete = started(people, AddTeacherActivity.class);
        shadowOf(delete).clickMenuItem(R.id.action_delete);
        // Deleting asks for confirmation in a dialog fragment tagged DIALOG_DELETE, which must be
        // accepted before the screen finishes.
        confirm(delete, "DIALOG_DELETE");
        returnTo(people, delete);

        assertFalse(shown(people).contains("Marco Rossi"));
        // With the only teacher gone, the empty view is visible again and the store holds no
        // teachers.
        assertEquals(View.VISIBLE, noItems(people).getVisibility());
        assertTrue(new StudentDataStore().getMyTeachers("S1234567X").isEmpty());
    }

    @Test
    public void aTeacherWithoutSubjectIsNotSaved() {
        Session.signIn("S1234567X", "studente1", "SC01");
        PeopleActivity people = open(false);
        people.findViewById(R.id.fab_add).performClick();
        AddTeacherActivity add = started(people, AddTeacherActivity.class);
        ((android.widget.EditText) add.findViewById(R.id.name)).setText("Mario");
        ((android.widget.EditText) add.findViewById(R.id.surname)).setText("Rossi");

        shadowOf(add).clickMenuItem(R.id.action_save);

        // A missing subject keeps the screen open with the required-field error on the subject
        // field and saves nothing.
        assertFalse(add.isFinishing());
        assertEquals(add.getString(R.string.error_field_required),
                ((android.widget.EditText) add.findViewById(R.id.subject)).getError().toString());
        assertTrue(new StudentDataStore().getMyTeachers("S1234567X").isEmpty());
    }

    /** Presses the positive button of the dialog shown under the tag. */
    static void confirm(AppCompatActivity activity, String tag) {
        // Idles the main looper so the dialog fragment's pending transaction runs before the
        // lookup, and idles again after the click so the button's work completes.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
