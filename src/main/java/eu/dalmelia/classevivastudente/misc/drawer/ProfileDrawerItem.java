/*
 * Fills a MaterialDrawer profile entry from a ChoiceResponse or a User; build applies the values.
 * The ChoiceResponse is preferred: its hash becomes the identifier, and its Card supplies the
 * name, school code, avatar and theme text color. Without a Card, the User's username and identity
 * are used instead. With no ChoiceResponse, the same choice is made between the User's Card and
 * the User itself.
 */
package eu.dalmelia.classevivastudente.misc.drawer;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.ThemeColorUtils;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;

public class ProfileDrawerItem extends com.mikepenz.materialdrawer.model.ProfileDrawerItem {


    /**
     * May be null, in which case build falls back to user.
     */
    private ChoiceResponse choiceResponse;
    private User user;
    private Context context;

    public ProfileDrawerItem(Context context, User user, ChoiceResponse choiceResponse) {
        this.context = context;
        this.user = user;
        this.choiceResponse = choiceResponse;
    }

    public ChoiceResponse getChoiceResponse() {
        return choiceResponse;
    }

    public User getUser() {
        return user;
    }

    /**
     * Must be called after construction to populate the item; it returns this for chaining.
     */
    public ProfileDrawerItem build() {


        withNameShown(true);

        if (choiceResponse != null) {
            // The identifier is only as stable as ChoiceResponse's hashCode.
            withIdentifier((long) choiceResponse.hashCode());
            Card card = choiceResponse.getCard();
            if (card != null) {
                // The cast picks the CharSequence overload of withName.
                withName((CharSequence) card.getNameAndSurname(context));
                withEmail(card.getSchoolCode());
                withTextColor(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                withIcon(card.getAvatarUrl(context));
            } else {
                // This branch reads user, so user must be non-null whenever choiceResponse has no
                // card; no icon is set here.
                withName((CharSequence) user.getUsername());
                withTextColor(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                withEmail(user.getIdentity());
            }
        } else {

            // When both fields are null, only withNameShown takes effect.
            if (user != null) {
                Card card = user.getCard();
                if (card != null) {
                    withName((CharSequence) card.getNameAndSurname(context));
                    withTextColor(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                    withEmail(card.getSchoolCode());
                    withIcon(card.getAvatarUrl(context));
                } else {
                    withName((CharSequence) user.getUsername());
                    withTextColor(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                    withEmail(user.getIdentity());
                }
            }

        }


        return this;
    }
}
