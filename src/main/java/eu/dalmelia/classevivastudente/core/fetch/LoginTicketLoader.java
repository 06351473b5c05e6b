/*
 * Gets a login ticket in two network steps. requestOnline replaces the base version and first logs
 * in with the stored user's username, identity and password. On a 200 it keeps the returned token
 * and runs performLogin, whose ConditionalRequest calls createCall to ask the login API for a
 * ticket with that token. The ticket goes straight to the listener without being stored, reset
 * clears the token when the second request finishes, and with no cache OFFLINE delivers nothing.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import eu.dalmelia.loginlibrary.models.LoginRequest;
import eu.dalmelia.loginlibrary.models.Ticket;

import login.api.LoginApi;
import login.api.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginTicketLoader extends BaseLoader<Ticket, LoginApi> {

    private String token;

    public LoginTicketLoader(Context context, ApiProvider<LoginApi> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void reset() {
        super.reset();
        token = null;
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    protected void deliverFromCache() {

    }

    @Override
    protected void requestOnline() {
        // getLastLoggedUser must return a user here, since its fields are read without a check.
        User lastUser = dataStore.getLastLoggedUser();

        Core
                .getInstance()
                .getDatabase()
                .login(
                        new LoginRequest.Builder()
                                .uid(lastUser.getUsername())
                                .ident(lastUser.getIdentity())
                                .pass(lastUser.getPassword())
                                .build()
                ).enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        // Only a 200 with a body continues. The body is cast to
                        // LoginPlainResponse, so any other body type throws ClassCastException.
                        // Other codes and onFailure go to the error handler, as the ticket step's do.
                        if (response.body() != null && response.code() == 200) {
                            LoginTicketLoader.this.token = ((LoginPlainResponse) response.body()).getToken();
                            performLogin(lastUser);
                        } else if (errorHandler != null) {
                            errorHandler.onError();
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        if (errorHandler != null)
                            errorHandler.onError();
                    }
                });

    }

    @Override
    public BaseLoader<Ticket, LoginApi> clone() {
        return new LoginTicketLoader(context, apiProvider);
    }

    @Override
    public Call<Ticket> createCall(String etag) {
        // token was set by the login step just before performLogin started the request that calls
        // this.
        return getApi().getTicket(token);
    }

    @Override
    public void onSuccess(String etag, int code, Ticket item) {
        if (listener != null)
            listener.onLoaded(item);
    }

    private void performLogin(User lastUser) {
        // Wires the same handlers as the base requestOnline except the retry policy, the failure
        // handler and the start and finish listeners, which are private to BaseLoader; on finish
        // only reset runs.
        ConditionalRequest request = new ConditionalRequest<>(lastUser, this);
        request.setSuccessListener(this);
        request.setErrorListener(errorHandler);
        request.setAuthListener(tokenSource);
        request.setPlaceholder(successHandler);
        request.setNotModifiedListener(responseHandler);
        request.setETagListener(this);
        request.setFinishListener(this::reset);
        request.execute();
    }
}
