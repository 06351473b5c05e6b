package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.CallFactory;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.ETagListener;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.ErrorListener;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.NotModifiedListener;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.Placeholder;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.ResponseErrorListener;
import eu.dalmelia.classevivastudente.core.net.ConditionalRequest.SuccessListener;
import eu.dalmelia.classevivastudente.models.students.User;
import app.data.store.StudentDataStore;
import login.request.LoginManager.OnUnprocessableListener;

/**
 * Base for loaders that either read the local store or send a conditional request. Subclasses
 * supply the call, the cache read and the success handling, and share the handlers set here.
 */
public abstract class BaseLoader<T, Api> implements Cloneable, SuccessListener<T>, CallFactory<T>, ETagListener {

    public enum Action {
        FETCH,
        ONLINE,
        OFFLINE
    }

    public interface ApiProvider<Api> {
        Api get();
    }

    static class MissingApiException extends RuntimeException {
        MissingApiException() {
            super("Can't perform this operation without apis");
        }
    }

    public interface Listener<T> {
        void onLoaded(T item);
    }

    /** Told when a request gets no HTTP answer at all (no connection, timeout). */
    public interface FailureListener {
        void onFailure(Throwable error);
    }

    protected final StudentDataStore dataStore;
    protected final ApiProvider<Api> apiProvider;
    protected Listener<T> listener;
    OnUnprocessableListener tokenSource;
    ErrorListener errorHandler;
    Placeholder successHandler;
    NotModifiedListener responseHandler;
    private ResponseErrorListener retryPolicy;
    private FailureListener failureHandler;
    private Runnable onStartListener;
    private Runnable onFinishListener;
    protected Context context;

    protected BaseLoader(Context context, ApiProvider<Api> apiProvider) {
        this.context = context;
        this.apiProvider = apiProvider;
        dataStore = new StudentDataStore();
    }

    public BaseLoader<T, Api> setTokenSource(OnUnprocessableListener source) {
        tokenSource = source;
        return this;
    }

    /**
     * Creates a main-looper Handler on each call, so it can be called from any thread. The
     * runnable runs later on the main thread, never inline.
     */
    protected final void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Each call starts a new, unpooled thread.
     */
    protected final void runInBackground(Runnable runnable) {
        new Thread(runnable).start();
    }

    protected abstract void deliverFromCache();

    /**
     * Every handler set through the setters is passed as it is, even when null. reset is the
     * finish listener, so per-load parameters are cleared once the request ends.
     */
    protected void requestOnline() {
        User lastUser = dataStore.getLastLoggedUser();
        ConditionalRequest request = new ConditionalRequest<>(lastUser, this);
        request.setSuccessListener(this);
        request.setErrorListener(errorHandler);
        request.setAuthListener(tokenSource);
        request.setPlaceholder(successHandler);
        request.setNotModifiedListener(responseHandler);
        request.setResponseErrorListener(retryPolicy);
        request.setFailureListener(failureHandler);
        request.setETagListener(this);
        request.setFinishListener(() -> {
            reset();
            if (onFinishListener != null) onFinishListener.run();
        });
        if (onStartListener != null) onStartListener.run();
        request.execute();
    }

    /**
     * Throws MissingApiException when the provider returns null. The provider is queried twice.
     */
    protected Api getApi() {
        if (apiProvider.get() == null)
            throw new MissingApiException();
        return apiProvider.get();
    }

    public BaseLoader<T, Api> setListener(Listener<T> listener) {
        this.listener = listener;
        return this;
    }

    public BaseLoader<T, Api> setErrorHandler(ErrorListener errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    public BaseLoader<T, Api> setSuccessHandler(Placeholder suocHandler) {
        this.successHandler = suocHandler;
        return this;
    }

    public BaseLoader<T, Api> setResponseHandler(NotModifiedListener responseHandler) {
        this.responseHandler = responseHandler;
        return this;
    }

    public BaseLoader<T, Api> setFailureHandler(FailureListener failureHandler) {
        this.failureHandler = failureHandler;
        return this;
    }

    /** Run when a request of this loader starts, and when it has finished. */
    public BaseLoader<T, Api> setOnStartListener(Runnable onStartListener) {
        this.onStartListener = onStartListener;
        return this;
    }

    public BaseLoader<T, Api> setOnFinishListener(Runnable onFinishListener) {
        this.onFinishListener = onFinishListener;
        return this;
    }

    public BaseLoader<T, Api> setRetryPolicy(ResponseErrorListener retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /**
     * Hook run when a request finishes. Subclasses clear their per-load parameters here.
     */
    protected void reset() {}

    /**
     * FETCH checks the provider, starts the request, then reads the cache, so the listener can be
     * called once from the cache and again from onSuccess. OFFLINE never checks the provider.
     */
    public void load(Action action) {
        switch (action) {
            case FETCH:
                if (apiProvider.get() == null)
                    throw new MissingApiException();
                requestOnline();
                deliverFromCache();
                break;
            case ONLINE:
                if (apiProvider.get() == null)
                    throw new MissingApiException();
                requestOnline();
                break;
            case OFFLINE:
                deliverFromCache();
                break;
        }
    }

    /**
     * Subclasses build a new loader from the context and provider only, so the listener and
     * handlers must be set again on the copy.
     */
    @Override
    public abstract BaseLoader<T, Api> clone();

}
