/*
 * Loads virtual class plans for one day. loadOn sets the date and calls the base load. The cache
 * is read by that date, and the network request sends it as an eight-digit yyyyMMdd string. There
 * is no reset override, so the date stays until the next loadOn, and ETags are ignored.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.students.students.VirtualClassPlanner;
import app.network.service.DiaryService;

import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class VirtualClassPlannerLoader extends BaseLoader<List<VirtualClassPlanner>, DiaryService> {

    private Date date;

    public VirtualClassPlannerLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {

    }

    @Override
    protected void deliverFromCache() {
        final List<VirtualClassPlanner> planners = dataStore.getVirtualClassPlanners(date);
        if (this.listener != null)
            this.listener.onLoaded(planners);
    }

    @Override
    public Call<List<VirtualClassPlanner>> createCall(String etag) {
        // Only the day part is sent; any time of day in the Date is dropped by the format.
        String day = DateUtils2.format(date, "yyyyMMdd");
        return getApi().getVirtualClassAgenda(etag, day);
    }

    @Override
    public BaseLoader<List<VirtualClassPlanner>, DiaryService> clone() {
        return new VirtualClassPlannerLoader(context, apiProvider);
    }

    @Override
    public void onSuccess(String etag, int code, List<VirtualClassPlanner> item) {
        // Saved without the date or an ETag, and the listener gets the network list as received.
        dataStore.saveVirtualClassPlannersAsync(item);
        if (this.listener != null)
            this.listener.onLoaded(item);
    }

    public void loadOn(Action action, Date date) {
        this.date = date;
        this.load(action);
    }
}
