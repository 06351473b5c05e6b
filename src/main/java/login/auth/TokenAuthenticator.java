package login.auth;

import android.content.Context;

import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginRequest;

import login.api.LoginApi;
import login.api.LoginResponse;
import login.request.ApiClient;
import login.request.AppInfo;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Authenticator;
import okhttp3.Response;
import okhttp3.Route;


/**
 * Subclasses supply token storage, base URL and credentials. This class only decides when to log
 * in again.
 */
public abstract class TokenAuthenticator implements Authenticator{

    protected Context context;

    public TokenAuthenticator (Context context) {
        super();
        this.context = context;
    }

    abstract public void saveLoginResponse(LoginPlainResponse loginResponse);
    abstract public String getToken();
    abstract public String getBaseUrl();
    abstract public LoginRequest getLoginRequest();


   @Override
    public final Request authenticate(Route route, Response response) {

       // Read before taking the lock, so a refresh done by another thread while this one waited
       // can be detected. Example: two requests are rejected with token t1 and the first one
       // refreshes it to t2. The second then sees t2 differs from t1 and retries with t2 instead
       // of logging in again.
       String currentToken = getToken();

        synchronized (this) {

            String newToken = getToken();

            // A token was already set before entering the lock
            if (currentToken != null) {
                // If the token hasn't been changed meanwhile refresh it, otherwise the new one is used
                if (currentToken.equals(newToken)) {
                    LoginPlainResponse newLoginResponse = fetchLoginResponse(getLoginRequest());
                    if (newLoginResponse == null){
                        return null;
                    }
                    saveLoginResponse(newLoginResponse);
                }
            } else {
               // He starts in unloggedStatus but might log in an other thread
                // We double check to see if he has actually logged in or not
                if (newToken == null){
                    LoginPlainResponse newLoginResponse = fetchLoginResponse(getLoginRequest());
                    if (newLoginResponse == null){
                        return null;
                    }
                    saveLoginResponse(newLoginResponse);
                }
            }

            // Re-read after any saveLogin, so the value the subclass stored is the one that gets
            // sent.
            String token = getToken();
            if ( token == null ){
                return null; // Give up, no token is available.
            }
            // Add new header to rejected request and retry it
            Request.Builder builder = response.request().newBuilder();
            builder.header("Z-Auth-Token", token);
            return builder.build();
        }
    }

    public String getUserAgent() {
        AppInfo appInfo = new AppInfo(context);
        return  appInfo.buildUserAgent();
    }

    /**
     * Only a LoginPlainResponse body counts. A multiple-choice body, any other outcome, or an
     * IOException yields null, and the caller then gives up.
     */
    private LoginPlainResponse fetchLoginResponse(final LoginRequest request) {
        try {
            final LoginApi api = new ApiClient(getBaseUrl(), getUserAgent()).getService();
            final retrofit2.Response<LoginResponse> rawResponse = api.login(request).execute();
            return rawResponse.isSuccessful() && rawResponse.body() instanceof LoginPlainResponse ?
                    (LoginPlainResponse) rawResponse.body() : null;
        } catch (final IOException e) {
            return null;
        }
    }

}
