/*
 * Checks by reflection that every constant in ViewIds and StringIds equals the field of the same
 * name in the generated R.id and R.string classes, so a resource that is renamed or renumbered
 * fails here.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;

import eu.dalmelia.classevivastudente.R;
import org.junit.Test;

/** The login screen matches its views and strings by these numbers: each must be the linked resource's. */
public class PinnedIdsTest {

    @Test
    public void viewIdsAndStringIdsMatchTheLinkedResources() throws Exception {
        for (String name : new String[] {"imposta", "password", "password_til", "privacy", "progress", "selection",
                "server", "username", "username_til"}) {
            // getInt(null) reads a static field, and a name missing on either side throws
            // NoSuchFieldException, which fails the test through the throws clause. The name
            // doubles as the assertion message.
            assertEquals(name, R.id.class.getField(name).getInt(null), ViewIds.class.getField(name).getInt(null));
        }
        for (String name : new String[] {"close", "dialog_login_success", "lbl_it", "login_success_title", "url_italy"}) {
            assertEquals(name, R.string.class.getField(name).getInt(null), StringIds.class.getField(name).getInt(null));
        }
    }
}
