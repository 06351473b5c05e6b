package eu.dalmelia.classevivastudente.misc.drawer;

import android.content.Context;

import d.e.c.s.k_2;

import eu.dalmelia.classevivastudente.misc.ThemeColorUtils;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.ChoiceResponse;
import eu.dalmelia.classevivastudente.models.students.students.Card;

public class ProfileDrawerItem extends k_2 {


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
     * The choice's card comes first, then the choice's user fallback, then the user's card, then
     * username and identity. With both inputs null only f(true) is applied.
     */
    public ProfileDrawerItem build() {


        f(true);

        if (choiceResponse != null) {
            // The id comes from hashCode, so responses with equal hashes share an id.
            a((long) choiceResponse.hashCode());
            Card card = choiceResponse.getCard();
            if (card != null) {
                // The cast picks the CharSequence overload of a; the uncast calls bind to other
                // overloads.
                a((CharSequence) card.getNameAndSurname(context));
                a(card.getSchoolCode());
                // Looked up from the current theme each time build runs.
                a(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                b(card.getAvatarUrl(context));
            } else {
                // A choice without a card falls back to user, which must then be non-null.
                a((CharSequence) user.getUsername());
                a(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                a(user.getIdentity());
            }
        } else {

            if (user != null) {
                Card card = user.getCard();
                if (card != null) {
                    a((CharSequence) card.getNameAndSurname(context));
                    a(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                    a(card.getSchoolCode());
                    b(card.getAvatarUrl(context));
                } else {
                    a((CharSequence) user.getUsername());
                    a(context.getResources().getColor(ThemeColorUtils.getPrimaryColorRes(context.getTheme())));
                    a(user.getIdentity());
                }
            }

        }


        return this;
    }
}
