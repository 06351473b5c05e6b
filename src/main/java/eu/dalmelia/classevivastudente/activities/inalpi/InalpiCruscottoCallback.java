/*
 * Retrofit callback for the dashboard's statistic posts that does nothing with either a response
 * or a failure.
 */
package eu.dalmelia.classevivastudente.activities.inalpi;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InalpiCruscottoCallback implements Callback<ResponseBody>
{
    /**
     * The activity argument is accepted but not stored.
     */
    InalpiCruscottoCallback(InalpiCruscottoActivity activity)
    {

    }
    @Override public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
    {

    }

    @Override public void onFailure(Call<ResponseBody> call, Throwable t)
    {
    }
}
