/*
 * Books one slot of an overall talk and hands the server's reply to the listener. loadForSlot
 * stores the talk and the time frame before load, because createCall reads the talk id, teacher
 * id, frame id and slot number from them. reset clears both. Nothing is stored, and the cache path
 * throws.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.models.students.general_meetings.OverallTalk;
import eu.dalmelia.classevivastudente.models.students.general_meetings.TimeFrame;

import app.network.service.DiaryService;

/**
 * Only load from network
 */
public class OverallTalkBookingTask extends BaseLoader<OverallTalk, DiaryService> {
    private TimeFrame timeFrame;
    private OverallTalk talk;

    public OverallTalkBookingTask(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void reset() {
        this.timeFrame = null;
        this.talk = null;

        // Clears the slot first, then lets the base class reset its own state.
        super.reset();
    }

    @Override
    public void onETag(String userId) {
        /* not supported */
    }

    @Override
    protected void deliverFromCache() {
        throw new UnsupportedOperationException();
    }

    @Override
    public retrofit2.Call<OverallTalk> createCall(String token) {
        // Both talk and timeFrame must be set, as loadForSlot does. A null one fails here with a
        // NullPointerException.
        return getApi().bookOverallTalk(token, this.talk.getOverallTalkId(), this.talk.getTeacherId(), this.timeFrame.getEvtFrameId(), this.timeFrame.getSlotNumber());
    }

    @Override
    public BaseLoader<OverallTalk, DiaryService> clone() {
        return new OverallTalkBookingTask(context, apiProvider);
    }

    @Override
    public void onSuccess(String user, int salt, OverallTalk result) {
        if (listener != null)
            listener.onLoaded(result);
    }

    public void loadForSlot(Action action, OverallTalk talk, TimeFrame timeFrame) {
        this.timeFrame = timeFrame;
        this.talk = talk;

        load(action);
    }
}
