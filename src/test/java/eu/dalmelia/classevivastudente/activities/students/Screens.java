/*
 * These static helpers are shared by the screen tests, and each one only delegates. signIn stores
 * a student through SignedInUser, waitFor passes its condition to SignedInUser.await, and texts
 * gathers shown text through Session.collect into a new list. Tests call signIn before building an
 * activity, then wrap anything that depends on the local server in waitFor.
 */
package eu.dalmelia.classevivastudente.activities.students;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.jalvefen.Session;
import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.models.students.User;

/** What the screen tests share: a signed-in student and a bounded wait for the network. */
final class Screens {

    /**
     * Only static helpers, never instantiated.
     */
    private Screens() {
    }

    /** A signed-in student, as SignedInUser stores one, for a test that also shares files. */
    static User signIn(String identity, String password) {
        SignedInUser.forgetFileProviderRoots();
        return SignedInUser.store(identity, password, identity);
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    static boolean waitFor(BooleanSupplier condition) {
        return SignedInUser.await(condition);
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        Session.collect(view, texts);
        return texts;
    }
}
