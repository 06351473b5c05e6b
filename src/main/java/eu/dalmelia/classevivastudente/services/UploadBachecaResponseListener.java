/*
 * Acts as the ConditionalRequest placeholder for a Bacheca upload. When the placeholder is shown,
 * it makes the progress bar on the notification builder it shares with the service indeterminate;
 * hiding the placeholder leaves the builder unchanged.
 */
package eu.dalmelia.classevivastudente.services;

import androidx.core.app.NotificationCompat;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

public final class UploadBachecaResponseListener implements ConditionalRequest.Placeholder {
    private final UploadBachecaResponseService service;
    private final NotificationCompat.Builder notification;

    public UploadBachecaResponseListener(UploadBachecaResponseService service, NotificationCompat.Builder notification) {
        this.service = service;
        this.notification = notification;
    }

    public void onPlaceholderShow() {
        // Changing the builder alone does not update a notification that is already posted; the
        // change appears only at the next notify call that uses this builder.
        notification.setProgress(0, 0, true);
    }

    public void onPlaceholderHide() {
    }
}
