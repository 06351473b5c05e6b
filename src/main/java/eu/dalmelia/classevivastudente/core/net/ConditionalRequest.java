/*
 * Runs a single Retrofit call for a user and passes its outcome to optional listeners, chosen by
 * HTTP status. The caller sets listeners through the chained setters and then calls execute.
 * execute checks that a call factory and a user are present, derives an inner code from the user's
 * identity, builds the call from that code and enqueues it. When a response arrives, any eTag
 * header is reported first, then one status branch runs, and the finish listener runs last. The
 * failure path ends with the finish listener too.
 */
package eu.dalmelia.classevivastudente.core.net;

import eu.dalmelia.classevivastudente.core.fetch.BaseLoader;
import eu.dalmelia.classevivastudente.misc.CodeUtils;
import eu.dalmelia.classevivastudente.models.students.User;

import okhttp3.ResponseBody;

import login.request.LoginManager.OnUnprocessableListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConditionalRequest<T> {

    /**
     * Required: execute throws MissingUserException when it is null, and its identity is the
     * source of the inner code.
     */
    private User user;
    /**
     * Required: execute throws MissingCallException when it is null, and it is asked for one call
     * per execute.
     */
    private CallFactory<T> callFactory;

    private SuccessListener<T> successListener;
    private ErrorListener errorListener;
    private HttpErrorListener httpErrorListener;
    private ResponseErrorListener responseErrorListener;
    private NotModifiedListener notModifiedListener;
    private FinishListener finishListener;
    /**
     * Called only for status 401; when it handles a 401, the error listeners are not called.
     */
    private OnUnprocessableListener authListener;
    private ETagListener eTagListener;
    /**
     * Used only when the call fails without a response, and there it takes priority over
     * errorListener.
     */
    private BaseLoader.FailureListener failureListener;

    /**
     * Neither argument is checked here; null values are only rejected when execute runs.
     */
    public ConditionalRequest(User user, CallFactory<T> callFactory) {
        this.user = user;
        this.callFactory = callFactory;
    }

    public ConditionalRequest<T> setPlaceholder(Placeholder placeholder) {
        return this;
    }

    public ConditionalRequest<T> setSuccessListener(SuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }

    public ConditionalRequest<T> setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    public ConditionalRequest<T> setHttpErrorListener(HttpErrorListener httpErrorListener) {
        this.httpErrorListener = httpErrorListener;
        return this;
    }

    public ConditionalRequest<T> setResponseErrorListener(ResponseErrorListener responseErrorListener) {
        this.responseErrorListener = responseErrorListener;
        return this;
    }

    public ConditionalRequest<T> setAuthListener(OnUnprocessableListener authAdapter) {
        this.authListener = authAdapter;
        return this;
    }

    public ConditionalRequest<T> setETagListener(ETagListener eTagListener) {
        this.eTagListener = eTagListener;
        return this;
    }

    public ConditionalRequest<T> setFailureListener(BaseLoader.FailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    public ConditionalRequest<T> setNotModifiedListener(NotModifiedListener notModifiedListener) {
        this.notModifiedListener = notModifiedListener;
        return this;
    }

    public ConditionalRequest<T> setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /**
     * The factory is checked before the user, so when both are null the exception thrown is
     * MissingCallException. Listeners are read inside the callback, not here, so each one fires
     * only if it is set when the response or failure is delivered.
     */
    public void execute() {
        if (callFactory == null) {
            throw new MissingCallException();
        }
        else if (user == null) {
            throw new MissingUserException();
        }

        // The same inner code is given to the factory and, on success, back to the success
        // listener, so the handler can tell which identity the data belongs to.
        final String innerCode = CodeUtils.getInnerCode(user.getIdentity());
        callFactory.createCall(innerCode).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {

                // OkHttp matches header names case-insensitively, so an "ETag" header is found by
                // this lookup as well.
                String eTag = response.headers().get("eTag");

                // The eTag is reported for every response, including 304 and error statuses, and
                // before any status listener. A missing or empty header is skipped.
                if (eTag != null && !eTag.isEmpty() && eTagListener != null) {
                    eTagListener.onETag(eTag);
                }

                // Each branch also needs its listener to be set; otherwise control falls to the
                // error branch. For example, a 200 with no success listener logs the response and
                // fires the error listeners, and the same is true of a 304 or 401 with no matching
                // listener.
                if(response.code() == 200 && successListener != null) {
                    successListener.onSuccess(innerCode, response.code(), response.body());
                }
                else if (response.code() == 304 && notModifiedListener != null) {
                    notModifiedListener.onNotModified();
                }
                else if (response.code() == 401 && authListener != null) {
                        authListener.onUnprocessable();
                        timber.log.Timber.e(response.toString());
                }
                else {
                    // Every status not handled above lands here, including 2xx codes other than
                    // 200. For example, a 500 with all three listeners set calls onError(), then
                    // onHttpError(500), then onResponseError(errorBody, 500). For a 204,
                    // Retrofit's errorBody() is null because the response counts as successful.
                    timber.log.Timber.e(response.toString());
                    if (errorListener != null) {
                        errorListener.onError();
                    }
                    if (httpErrorListener != null) {
                        httpErrorListener.onHttpError(response.code());
                    }
                    if (responseErrorListener != null) {
                        responseErrorListener.onResponseError(response.errorBody(), response.code());
                    }
                }

                // Runs after whichever branch was taken, so a caller can put cleanup such as
                // hiding a progress view here once.
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failure listener, where set, takes the failure in place of the error listener.
                if (failureListener != null) {
                    failureListener.onFailure(t);
                } else if (errorListener != null) {
                    errorListener.onError();
                }

                // The finish listener is called before the throwable is logged.
                if (finishListener != null) {
                    finishListener.onFinish();
                }

                timber.log.Timber.e(t);
            }
        });
    }

    /**
     * Carries no methods; setPlaceholder accepts a value of this type.
     */
    public interface Placeholder { }

    /**
     * In the shown code responseCode is 200 on every call, and body is Retrofit's response body
     * for T.
     */
    public interface SuccessListener<T> {
        void onSuccess(String innerCode, int responseCode, T body);
    }
    /**
     * Takes no arguments, so it cannot tell a network failure from an HTTP error status.
     */
    public interface ErrorListener {
        void onError();
    }
    public interface HttpErrorListener {
        void onHttpError(int responseCode);
    }
    public interface ResponseErrorListener {
        void onResponseError(ResponseBody responseBody, int responseCode);
    }
    public interface FinishListener {
        void onFinish();
    }
    public interface NotModifiedListener {
        void onNotModified();
    }

    public interface ETagListener {
        void onETag(String eTag);
    }

    /**
     * Thrown by execute when the user is null.
     */
    static class MissingUserException extends RuntimeException {
        MissingUserException() {
            super("Undefined User. Please define a user using method withUser()!");
        }
    }

    /**
     * Thrown by execute when the call factory is null; this check runs before the user check.
     */
    static class MissingCallException extends RuntimeException {
        MissingCallException() {
            super("Undefined Call. Please define a call using method withCall()!");
        }
    }

    /**
     * Builds a fresh Retrofit call from the inner code; a Retrofit call can be enqueued only once.
     */
    public interface CallFactory<T> {
        Call<T> createCall(String innerCode);
    }
}
