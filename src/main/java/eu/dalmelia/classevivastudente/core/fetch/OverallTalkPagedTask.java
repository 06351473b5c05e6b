/*
 * Sends one paged request to the API's deleteOverallTalk endpoint, using the page and page size
 * set by loadPage, and passes the reply to the listener unchanged. reset sets both numbers back to
 * zero. There is no cache path and no ETag handling.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;

import app.network.service.DiaryService;

/**
 * Only load from network
 */
public class OverallTalkPagedTask extends BaseLoader<OverallTalk, DiaryService> {
    private int page;
    private int pageSize;

    public OverallTalkPagedTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void reset() {
        pageSize = 0;
        page = 0;

        super.reset();
    }

    @Override
    public void onETag(String userId) {}

    @Override
    protected void deliverFromCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public retrofit2.Call<OverallTalk> createCall(String token) {
        // Without loadPage, page and pageSize keep their last values, or zero after construction
        // or reset.
        return getApi().deleteOverallTalk(token, page, pageSize);
    }

    @Override
    public BaseLoader<OverallTalk, DiaryService> clone() {
        return new OverallTalkPagedTask(context, apiProvider);
    }

    @Override
    public void onSuccess(String user, int salt, OverallTalk result) {
        if (listener != null)
            listener.onLoaded(result);
    }

    public void loadPage(Action action, int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;

        load(action);
    }
}
