package eu.dalmelia.classevivastudente.activities;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

/**
 * Keeps a reference to the login activity and implements ConditionalRequest.Placeholder.
 */
public final class LoginActionListener implements ConditionalRequest.Placeholder {
    private final LoginActivity activity;

    public LoginActionListener(final LoginActivity activity) {
        this.activity = activity;
    }
}
