package login.auth;

import android.content.Context;

import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginRequest;

import login.api.LoginApi;
import login.api.LoginResponse;
import login.request.ApiClient;
import login.request.AppInfo;

import java.io.IOException;

import l.a0;
import l.b;
import l.c0;
import l.e0;

import p.r;

/**
 * Subclasses supply token storage, base URL and credentials. This class only decides when to log
 * in again.
 */
public abstract class TokenAuthenticator implements b{

    protected Context context;

    public TokenAuthenticator (Context context) {
        super();
        this.context = context;
    }

    abstract public void saveLogin(LoginPlainResponse loginResponse);
    abstract public String getToken();
    abstract public String getBaseUrl();
    abstract public LoginRequest getLoginRequest();


   @Override
    public final a0 a(e0 route, c0 response) {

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
                    saveLogin(newLoginResponse);
                }
            } else {
               // He starts in unloggedStatus but might log in an other thread
                // We double check to see if he has actually logged in or not
                if (newToken == null){
                    LoginPlainResponse newLoginResponse = fetchLoginResponse(getLoginRequest());
                    if (newLoginResponse == null){
                        return null;
                    }
                    saveLogin(newLoginResponse);
                }
            }

            // Re-read after any saveLogin, so the value the subclass stored is the one that gets
            // sent.
            String token = getToken();
            if ( token == null ){
                return null; // Give up, no token is available.
            }
            // Add new header to rejected request and retry it
            a0.a builder = response.t().f();
            builder.a("Z-Auth-Token", token);
            return builder.a();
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
            final r<LoginResponse> rawResponse = api.login(request).g();
            return rawResponse.e() && rawResponse.a() instanceof LoginPlainResponse ?
                    (LoginPlainResponse) rawResponse.a() : null;
        } catch (final IOException e) {
            return null;
        }
    }

}
