/*
 * Connects the app's stored login to the TokenAuthenticator base class, which Core installs as the
 * OkHttp authenticator. The username, password, identity and current token all come from the last
 * logged user in StudentDataStore. The base URL comes from the same preference that Core.getApi
 * reads. A new login result is persisted as a PlainResponse.
 */
package eu.dalmelia.classevivastudente.core;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginRequest;

import app.data.store.StudentDataStore;
import login.auth.TokenAuthenticator;

public class LoginSessionCallback extends TokenAuthenticator {
    /**
     * A new store is created for each instance; every lookup asks it for the last logged user at
     * call time.
     */
    private StudentDataStore userStorage = new StudentDataStore();

    public LoginSessionCallback(Context context) {
        super(context);
    }

    /**
     * Returns null when no user has logged in; otherwise that user's stored PlainResponse.
     */
    private PlainResponse getStoredResponse() {
        User user = userStorage.getLastLoggedUser();
        if (user == null) return null;
        return user.getPlainResponse();
    }

    @Override
    public void saveLoginResponse(LoginPlainResponse response) {
        PlainResponse previousResponse = getStoredResponse();
        if (previousResponse != null) {
            PlainResponse newResponse = new PlainResponse(
                    response.getIdentity(),
                    response.getName(),
                    response.getSurname(),
                    response.getToken(),
                    response.getReleaseDate(),
                    response.getExpireDate()
            );

            newResponse.save();
        }
        else {
            PlainResponse newResponse = new PlainResponse(
                    response.getIdentity(),
                    response.getName(),
                    response.getSurname(),
                    response.getToken(),
                    response.getReleaseDate(),
                    response.getExpireDate()
            );

            newResponse.save();
        }
    }

    @Override
    public LoginRequest getLoginRequest() {
        LoginRequest.Builder builder = new LoginRequest.Builder();
        User user = userStorage.getLastLoggedUser();
        if (user != null) {
            builder.uid(user.getUsername())
                    .pass(user.getPassword())
                    .ident(user.getIdentity());
        }
        return builder.build();
    }

    @Override
    public String getToken() {
        // Null when no user has logged in, so callers must handle a missing token.
        PlainResponse response = getStoredResponse();
        if (response != null) {
            return response.getToken();
        }
        return null;
    }

    @Override
    public String getBaseUrl() {
        // context is the one passed to the constructor and handed to the superclass.
        return AppPreferences.create(this.context).getUrl();
    }
}
