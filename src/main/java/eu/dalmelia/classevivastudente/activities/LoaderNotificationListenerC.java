package eu.dalmelia.classevivastudente.activities;

import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.models.students.Notification;

/**
 * Holds the loader activity and one notification: when the loader's request fails, the main
 * screen opens with the notification.
 */
public final class LoaderNotificationListenerC implements BaseLoader.FailureListener {
    private final LoaderActivity activity;
    private final Notification notification;

    public LoaderNotificationListenerC(final LoaderActivity activity, final Notification notification) {
        this.activity = activity;
        this.notification = notification;
    }

    @Override
    public void onFailure(Throwable error) {
        activity.openMain(notification);
    }
}
