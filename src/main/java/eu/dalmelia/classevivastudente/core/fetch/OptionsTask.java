/*
 * Loads the user's options. An online result is tagged with the user, saved through Options.save
 * and then delivered. A cached load delivers whatever Options.getOptions returns. No ETag is
 * posted for this data.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.students.Options;

import app.network.service.DiaryService;

public class OptionsTask extends BaseLoader<Options, DiaryService> {
    public OptionsTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String userId) {
        // not supported
    }

    @Override
    protected void deliverFromCache() {
        Options opt = Options.getOptions();

        if (listener != null)
            listener.onLoaded(opt);
    }

    @Override
    public retrofit2.Call<Options> createCall(String token) {
        return getApi().getOptions(token);
    }

    @Override
    public void onSuccess(String user, int salt, Options result) {
        // The user is set before save, so the saved options carry the account that made the call.
        result.setUser(user);
        result.save();

        if (listener != null)
            listener.onLoaded(result);
    }

    @Override
    public OptionsTask clone() {
        return new OptionsTask(context, apiProvider);
    }
}
