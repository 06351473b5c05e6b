/*
 * Provides the sign-in, waiting and view-scanning helpers the tab tests build on. signIn stores a
 * student through SignedInUser and adds a card for the given school. waitFor delegates to
 * SignedInUser's bounded loop. find and texts walk a view tree depth first, and texts first
 * measures and lays the tree out so that lists bind their rows before they are read.
 */
package app.jalvefen;


import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Card;

/** What the home, diary and partner tests share: a signed-in student, a bounded wait and view lookups. */
public final class Session {

    private Session() {
    }

    /** A signed-in student, as SignedInUser stores one, with the card of school schoolCode. */
    public static User signIn(String identity, String password, String schoolCode) {
        // The identity doubles as the username, which matches a student who signs in with their
        // own code.
        User user = SignedInUser.store(identity, password, identity);
        // The card fields come from the identity: for "S1234567X" the type is 'S' and the id is
        // "1234567", with the first and last characters dropped. An identity shorter than two
        // characters throws.
        new Card.Builder().identity(identity).type(identity.charAt(0)).id(identity.substring(1, identity.length() - 1))
                .name("GIULIA").surname("BIANCHI").schoolCode(schoolCode).build().save();
        return user;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    public static boolean waitFor(BooleanSupplier condition) {
        return SignedInUser.await(condition);
    }

    /** The first view of the given type under a view, itself included. */
    public static <V extends View> V find(View view, Class<V> type) {
        // A preorder walk: the view itself is tested before its children, and the first match
        // found depth first wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a view shows, after laying it out at a phone's size. */
    public static List<String> texts(View view) {
        // Exact specs force this size whatever the layout parameters say. The tall height lets a
        // RecyclerView bind rows beyond the first screenful.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** Adds the texts of the shown TextViews under a view, in layout order. */
    public static void collect(View view, List<String> texts) {
        // A view that is gone or invisible hides its whole subtree, so the walk stops here.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped so that blank labels add no entries.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
