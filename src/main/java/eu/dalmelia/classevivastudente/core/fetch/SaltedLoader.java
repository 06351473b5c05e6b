/*
 * Base for loaders whose request can carry a random value. createCall is final and picks one of
 * the two abstract builders. Once enableRandomization has been called, every later request on this
 * loader goes through fetchWithNonce with a fresh value.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import java.util.Locale;
import java.util.Random;

import retrofit2.Call;

public abstract class SaltedLoader<T, Api> extends BaseLoader<T, Api> {

    private boolean randomized;

    SaltedLoader(Context context, ApiProvider<Api> provider) {
        super(context, provider);
    }

    private String generateNonce() {
        // nextInt(999999) yields 0 to 999998, and %06d pads to six digits, so 42 becomes "000042".
        final int randQuery = new Random().nextInt(999999);
        return String.format(Locale.getDefault(), "%06d", randQuery);
    }

    // Adds a random six-digit value to the request once randomization is enabled
    @Override
    public final Call<T> createCall(String etag) {
        if (randomized) {
            String nonce = generateNonce();
            return fetchWithNonce(etag, nonce);
        }

        return fetchPlain(etag);
    }

    protected void enableRandomization() {
        this.randomized = true;
    }

    public abstract Call<T> fetchWithNonce(String etag, String nonce);
    public abstract Call<T> fetchPlain(String etag);
}
