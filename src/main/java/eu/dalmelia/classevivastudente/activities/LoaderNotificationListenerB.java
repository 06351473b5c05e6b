package eu.dalmelia.classevivastudente.activities;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.models.students.Notification;

/**
 * Holds the loader activity and one notification, and implements ConditionalRequest.Placeholder.
 */
public final class LoaderNotificationListenerB implements ConditionalRequest.Placeholder {
    private final LoaderActivity activity;
    private final Notification notification;

    public LoaderNotificationListenerB(final LoaderActivity activity, final Notification notification) {
        this.activity = activity;
        this.notification = notification;
    }
}
