/*
 * Loads agenda events for a date range, optionally limited to one event code, from the network and
 * from the local store. The load methods set startDate, endDate and eventCode before calling the
 * base load. onETag, createCall and onSuccess pick the per-code or plain variant by whether
 * eventCode is set, while deliverFromCache also checks eventCodeFiltered. Events from the network
 * are saved whole, but the listener gets them with AGCR events removed.
 */
package eu.dalmelia.classevivastudente.core.fetch;

import android.content.Context;

import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.misc.students.StudentDataRequest;
import eu.dalmelia.classevivastudente.models.students.students.Agenda;
import app.network.service.DiaryService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class AgendaLoader extends BaseLoader<List<Agenda>, DiaryService> implements Cloneable {

    private Date startDate, endDate;
    private Agenda.EventCode eventCode;
    /**
     * Set only by loadForCodeFiltered and not cleared by reset, so a true value carries into later
     * code-based cache reads until another loadForCodeFiltered sets it false.
     */
    private boolean eventCodeFiltered;

    public AgendaLoader(Context context, ApiProvider<DiaryService> apiProvider) {
        super(context, apiProvider);
    }

    @Override
    protected void reset() {
        startDate = endDate = null;
        eventCode = null;
    }

    @Override
    protected void deliverFromCache() {
        List<Agenda> agendas;
        // With the flag set, only startDate is read, giving that one day's events for the code;
        // endDate plays no part in this branch.
        if (eventCode != null && eventCodeFiltered) {
            agendas = dataStore.getAgendasOnDateByCode(startDate, eventCode);
        } else if (eventCode != null) {
            agendas = dataStore.getAgendasInRangeByCode(startDate, endDate, eventCode);
        } else {
            agendas = dataStore.getAgendasInRange(startDate, endDate);
        }

        if (listener != null)
            listener.onLoaded(agendas);
    }

    public void loadForCode(Action action, Date date, Agenda.EventCode code) {
        // lastMomentOfDay closes a one-day range, so loadForCode equals loadBetweenForCode over
        // the given day.
        Date end = DateUtils2.lastMomentOfDay(date);
        loadBetweenForCode(action, date, end, code);
    }

    public void loadBetween(Action action, Date start, Date end) {
        // Clearing the code matters because OFFLINE loads never reach reset, so a code left by an
        // earlier per-code load would otherwise select the per-code branches.
        eventCode = null;
        startDate = start;
        endDate = end;
        load(action);
    }

    public void loadBetweenForCode(Action action, Date start, Date end, Agenda.EventCode code) {
        eventCode = code;
        startDate = start;
        endDate = end;
        load(action);
    }

    public void loadForCodeFiltered(Action action, Date date, Agenda.EventCode code, boolean filtered) {
        eventCodeFiltered = filtered;
        loadForCode(action, date, code);
    }

    @Override
    public void onETag(String etag) {
        if (eventCode != null) {
            StudentDataRequest.postAgendaEvent(startDate, endDate, eventCode, etag);
        } else {
            StudentDataRequest.postAgenda(startDate, endDate, etag);
        }
    }

    @Override
    public Call<List<Agenda>> createCall(String etag) {
        if (eventCode != null) {
            String formattedStart = DateUtils2.format(startDate, "yyyyMMdd");
            String formattedEnd = DateUtils2.format(endDate, "yyyyMMdd");
            String url = StudentDataRequest.getAgendaEvent(startDate, endDate, eventCode);
            return getApi().getAgendaByEvent(url, etag, eventCode, formattedStart, formattedEnd);
        }

        String formattedStart = DateUtils2.format(startDate, "yyyyMMdd");
        String formattedEnd = DateUtils2.format(endDate, "yyyyMMdd");
        String url = StudentDataRequest.getAgenda(startDate, endDate);
        return getApi().getAgendaBetween(url, etag, formattedStart, formattedEnd);
    }

    @Override
    public AgendaLoader clone() {
        return new AgendaLoader(context, apiProvider);
    }

    // Leaves out AGCR events from what is handed to the listener
    private List<Agenda> filterOutAgcr(List<Agenda> agendas) {
        List<Agenda> pruned = new ArrayList<>();
        for (Agenda agenda : agendas) {
            // Compares the AGCR constant's toString with the event's code string; an event with a
            // null code is kept, since equals(null) is false.
            if (!Agenda.EventCode.AGCR.toString().equals(agenda.getEventCode())) {
                pruned.add(agenda);
            }
        }

        return pruned;
    }

    @Override
    public void onSuccess(String etag, int code, List<Agenda> response) {
        if (eventCode != null) {
            // The whole response is stored, AGCR events included; only the list handed to the
            // listener is pruned.
            dataStore.saveAgendasByCodeAsync(response, startDate, endDate, eventCode, etag);
        } else {
            dataStore.saveAgendasAsync(response, startDate, endDate, etag);
        }

        // Only this network path filters; deliverFromCache passes on whatever the store returns.
        if (listener != null)
            listener.onLoaded(
                    filterOutAgcr(response)
            );
    }
}
