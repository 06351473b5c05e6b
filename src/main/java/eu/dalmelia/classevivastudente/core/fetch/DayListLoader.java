/*
 * Loads the school calendar days. The network path builds its URL from StudentDataRequest, records
 * the response ETag through postCalendar, and has the store save the days with that ETag before
 * handing them to the listener. OFFLINE reads the stored day events. The loader takes no query, so
 * it needs no reset.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Day;
import app.network.service.DiaryService;

import java.util.List;

import retrofit2.Call;

public class DayListLoader extends BaseLoader<List<Day>, DiaryService> {

    public DayListLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    public void onETag(String etag) {
        StudentDataRequest.postCalendar(etag);
    }

    @Override
    protected void deliverFromCache() {
        final List<Day> days = dataStore.getDayEvents();
        if (listener != null)
            listener.onLoaded(days);
    }

    @Override
    public void onSuccess(String etag, int code, List<Day> item) {
        dataStore.saveDaysAsync(item, etag);
        if (listener != null)
            listener.onLoaded(item);
    }

    @Override
    public DayListLoader clone() {
        return new DayListLoader(context, apiProvider);
    }

    @Override
    public Call<List<Day>> createCall(String etag) {
        final String url = StudentDataRequest.getCalendar();
        return getApi().getCalendar(url, etag);
    }
}
