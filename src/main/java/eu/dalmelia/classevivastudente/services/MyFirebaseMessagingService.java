/*
 * Keeps this device's push token registered with the server and turns incoming push messages into
 * system notifications. The token and the time of its last successful registration are kept in the
 * PREFERENCES_NOTIFICATION preferences. onNewToken, resendToken and resendTokenIfExpired all go
 * through sendTokenToServer, which registers for the last logged-in user; on an "ok" status it
 * stores the token in effect and stamps the date. With no logged-in user, the token is only stored
 * locally. onMessageReceived builds a notification whose tap opens LoaderActivity with the
 * message's action and type.
 */
package eu.dalmelia.classevivastudente.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.LoaderActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.models.students.TokenResponse;
import eu.dalmelia.classevivastudente.models.students.User;

import app.data.store.StudentDataStore;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Re-registers only when the last success is more than 30 days old or has no stored date. For
     * example, a date 31 days back gives toDays = 31 > 30, so it resends; exactly 30 days gives
     * 30, which is not > 30, so it does not. With no stored token it does nothing.
     */
    public static void resendTokenIfExpired(Context context) {

        String token = getStoredToken(context);
        if (token != null) {

            Date date = getStoredTokenDate(context);
            if (date != null) {

                long delta = new Date().getTime() - date.getTime();
                if (TimeUnit.MILLISECONDS.toDays(delta) > 30)
                    sendTokenToServer(context, token, null);

            } else {

                sendTokenToServer(context, token, null);

            }

        }

    }

    /**
     * Re-registers the stored token unconditionally, if one exists.
     */
    public static void resendToken(Context context) {

        String token = getStoredToken(context);
        if (token != null)
            sendTokenToServer(context, token, null);

    }

    /**
     * The app code is read from a string resource and sent with every registration.
     */
    private static String getAppCode(Context context) {

        return context.getString(R.string.notification_app_code);

    }

    private static String getStoredToken(Context context) {

        // These preference names are repeated in getStoredTokenDate, saveTokenDate and storeToken,
        // and must stay identical in all four places.
        final String PREFERENCES_NOTIFICATION = "PREFERENCES_NOTIFICATION";
        final String PREFERENCES_TOKEN = "PREFERENCES_TOKEN";

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NOTIFICATION, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PREFERENCES_TOKEN, null);

    }

    private static Date getStoredTokenDate(Context context) {

        final String PREFERENCES_NOTIFICATION = "PREFERENCES_NOTIFICATION";
        final String PREFERENCES_DATE = "PREFERENCES_DATE";

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NOTIFICATION, Context.MODE_PRIVATE);
        // The default -1 and the > 0 test mean that a missing or non-positive stored time reads as
        // no date, which makes resendTokenIfExpired resend.
        long time = sharedPreferences.getLong(PREFERENCES_DATE, -1L);

        return time > 0L ? new Date(time) : null;

    }

    private static boolean isNotificationEnabled(Context context) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the user's notification setting, which is false when it has never been set.
        return sharedPreferences.getBoolean(context.getString(R.string.preferences_notify_me_key), false);

    }

    /**
     * Returns 127 when notifications are enabled and 0 otherwise. In this file the value reaches
     * the server only inside sendTokenToServer, so a changed setting applies from the next
     * registration.
     */
    private static int getNotificationFlags(Context context) {

        final int ALL_NOTIFICATIONS = 127;

        return isNotificationEnabled(context) ? ALL_NOTIFICATIONS : 0;

    }

    private static void saveTokenDate(Context context) {

        final String PREFERENCES_NOTIFICATION = "PREFERENCES_NOTIFICATION";
        final String PREFERENCES_DATE = "PREFERENCES_DATE";

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NOTIFICATION, Context.MODE_PRIVATE);
        // apply() writes asynchronously. The stored value is the current time in milliseconds.
        sharedPreferences.edit().putLong(PREFERENCES_DATE, new Date().getTime()).apply();

    }

    /**
     * If a token is already stored, it is sent as the token and the new one as its replacement;
     * otherwise the new token is sent alone.
     */
    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);

        String oldToken = getStoredToken(this);
        if (oldToken == null)
            sendTokenToServer(this, token, null);
        else
            sendTokenToServer(this, oldToken, token);

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Keys read from the message's data payload. The id must be present, because its hashCode
        // keys both the PendingIntent and the notification.
        final String ID  = "id";
        final String ACTION = "action";
        final String TYPE = "type";
        final String CHANNEL_ID = "cvv_channel";

        String id = remoteMessage.getData().get(ID);
        String action = remoteMessage.getData().get(ACTION);
        String type = remoteMessage.getData().get(TYPE);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(remoteMessage.getNotification().b());
        notificationBuilder.setContentText((CharSequence) remoteMessage.getNotification().a());
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(System.currentTimeMillis());

        // The action and type from the payload are handed to LoaderActivity, which decides what
        // the tap opens.
        Intent resultIntent = LoaderActivity.createIntent(this, action, type);

        // Adding LoaderActivity's parent stack means back navigation after the tap follows that
        // activity's declared parents.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(LoaderActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // The request code is the id the notification is keyed by, so each notification keeps a
        // PendingIntent of its own and a tap on an older one opens its own extras.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(id.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(resultPendingIntent);

        // A later message with the same id replaces the shown notification instead of adding a
        // second one.
        int notificationId = id.hashCode();
        notificationManager.notify(notificationId, notificationBuilder.build());

    }

    // Registers the token on the server; when a new token replaces the stored one, the new one is kept
    private static void sendTokenToServer(Context context, String token, String newToken) {

        // The registration type sent with every token.
        final String TYPE = "GCM";

        StudentDataStore store = new StudentDataStore();
        User user = store.getLastLoggedUser();

        // Registration is attempted only for a stored logged-in user.
        if (user != null) {

            ConditionalRequest conditionalRequest = new ConditionalRequest<>(user, s ->
                    Core.getInstance().getApi().registerToken(TYPE, token, newToken, getAppCode(context), getNotificationFlags(context)));

            // Only an "ok" status stores the token and stamps the date. On any other status both
            // stay unchanged, and resendTokenIfExpired will retry if the date is missing or older
            // than 30 days.
            conditionalRequest.setSuccessListener((ConditionalRequest.SuccessListener<TokenResponse>) (s, i, response) -> {

                if ("ok".equals(response.getStatus())) {

                    // The token kept is the one now registered: the replacement when there is one,
                    // otherwise the token sent.
                    if (newToken == null)
                        storeToken(context, token);
                    else
                        storeToken(context, newToken);

                    saveTokenDate(context);

                }

            });

            conditionalRequest.execute();

        } else if (newToken == null) {

            // With no user, nothing is sent and no date is saved. The token is still stored, so
            // resendToken can register it later.
            storeToken(context, token);

        } else {

            // The replacement token is stored in place of the old one even though it was not sent.
            storeToken(context, newToken);

        }

    }

    private static void storeToken(Context context, String token) {

        final String PREFERENCES_NOTIFICATION = "PREFERENCES_NOTIFICATION";
        final String PREFERENCES_TOKEN = "PREFERENCES_TOKEN";

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NOTIFICATION, Context.MODE_PRIVATE);
        // This overwrites the previous token; apply() commits asynchronously.
        sharedPreferences.edit().putString(PREFERENCES_TOKEN, token).apply();

    }

}
