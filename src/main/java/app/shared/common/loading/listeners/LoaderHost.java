package app.shared.common.loading.listeners;

import login.request.LoginManager;

/**
 * A screen that hosts loaders (BaseLoader.setLoaderHost). When the server refuses the stored login
 * (a 401 the silent re-login could not mend), the loaders report it here, and the host signs the
 * user out.
 */
public interface LoaderHost extends LoginManager.OnUnprocessableListener {

    void onDisconnected();

    @Override
    default void onUnprocessable() {
        onDisconnected();
    }
}
