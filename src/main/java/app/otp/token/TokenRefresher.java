package app.otp.token;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Makes fresh LoginCredentials for a card every PERIOD milliseconds while a listener is set: the
 * first at once, then one per period, delivered on the refresher's own thread. Setting a null
 * listener stops it.
 */
public class TokenRefresher {

    private static final long PERIOD = 30000;

    private final String cardText;
    private final String schoolCode;
    private Timer timer;

    public interface TokenListener {
        void onCredentialsGenerated(LoginCredentials credentials);
    }

    public TokenRefresher(String cardText, String schoolCode) {
        this.cardText = cardText;
        this.schoolCode = schoolCode;
    }

    public synchronized void setListener(final TokenListener listener) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (listener == null) {
            return;
        }
        timer = new Timer("TokenRefresher", true);
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                listener.onCredentialsGenerated(new LoginCredentials(cardText, schoolCode, System.currentTimeMillis() / 1000));
            }
        }, 0, PERIOD);
    }
}
