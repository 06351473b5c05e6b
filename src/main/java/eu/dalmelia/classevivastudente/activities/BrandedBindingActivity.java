/*
 * Picks the logo shown in an ImageView from the last logged-in user's school. With a card, the
 * register type stored in preferences under the card's school code selects one of four drawables.
 * Without a user, or with a user but no card, only the app flavor decides between the Inalpi logo
 * and the default one.
 */
package eu.dalmelia.classevivastudente.activities;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import app.data.store.StudentDataStore;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.RegisterType;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.students.Card;

public abstract class BrandedBindingActivity<T extends ViewDataBinding>
        extends BaseBindingActivity<T> {

    /**
     * Every branch sets exactly one drawable, so the view never keeps an earlier image. A new
     * StudentDataStore and AppPreferences are created on each call.
     */
    protected void loadSchoolLogo(final ImageView logo) {
        User user = new StudentDataStore().getLastLoggedUser();
        if (user != null) {
            Card card = user.getCard();
            if (card != null) {
                String schoolCode = card.getSchoolCode();
                AppPreferences preferences = AppPreferences.create(this);
                RegisterType registerType = preferences.getRegisterType(schoolCode);
                // Calling equals on the constants lets a null register type fall through to the
                // default. Example: type SMARTY gives the smarty drawable, and type null gives
                // classeviva_01.
                if (RegisterType.INALPI.equals(registerType)) {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.inalpi));
                } else if (RegisterType.SMARTY.equals(registerType)) {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.smarty));
                } else if (RegisterType.DIARIO20.equals(registerType)) {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.diario20));
                } else {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.classeviva_01));
                }
            } else {
                // The card-less branch and the user-less branch are identical: the build flavor
                // alone picks the logo.
                if (AppFlavor.isInalpi()) {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.inalpi));
                } else {
                    logo.setImageDrawable(ContextCompat.getDrawable(
                            this, R.drawable.classeviva_01));
                }
            }
        } else {
            if (AppFlavor.isInalpi()) {
                logo.setImageDrawable(ContextCompat.getDrawable(
                        this, R.drawable.inalpi));
            } else {
                logo.setImageDrawable(ContextCompat.getDrawable(
                        this, R.drawable.classeviva_01));
            }
        }


    }
}
