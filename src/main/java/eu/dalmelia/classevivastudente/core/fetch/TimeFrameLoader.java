/*
 * Fetches one page of meeting time frames from the network and hands it to the listener without
 * storing it. loadPage sets offset and limit, createCall sends both with the request, and reset
 * zeroes them when the request finishes.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;
import app.network.service.DiaryService;

import java.util.List;

import retrofit2.Call;

public class TimeFrameLoader extends BaseLoader<List<TimeFrame>, DiaryService> {

    private int offset, limit;

    public TimeFrameLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    protected void reset() {
        offset = limit = 0;
        super.reset();
    }

    @Override
    protected void deliverFromCache() {
        // With no cache, OFFLINE and FETCH throw here, so only ONLINE delivers data.
        throw new UnsupportedOperationException();
    }

    @Override
    public Call<List<TimeFrame>> createCall(String etag) {
        return getApi().getOverallTalkFrames(etag, offset, limit);
    }

    @Override
    public TimeFrameLoader clone() {
        return new TimeFrameLoader(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, List<TimeFrame> item) {
        if (listener != null)
            listener.onLoaded(item);
    }

    public void loadPage(Action action, int page, int itemsPerPage) {
        // The page number is sent as the offset as given, not multiplied by the page size:
        // loadPage(action, 2, 10) requests offset 2 and limit 10.
        offset = page;
        limit = itemsPerPage;
        load(action);
    }
}
