package eu.dalmelia.classevivastudente.activities;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

/**
 * Keeps a reference to the login activity: a request of the login's loaders that fails ends the
 * login attempt with an error.
 */
public final class LoaderErrorHandler implements ConditionalRequest.ErrorListener {
    private final LoginActivity activity;

    public LoaderErrorHandler(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        activity.showLoginError(R.string.error_login_message);
    }
}
