package eu.dalmelia.classevivastudente.activities.students;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import eu.dalmelia.classevivastudente.SignedInUser;
import eu.dalmelia.classevivastudente.models.students.User;

/** What the screen tests share: a signed-in student and a bounded wait for the network. */
final class Screens {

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
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
