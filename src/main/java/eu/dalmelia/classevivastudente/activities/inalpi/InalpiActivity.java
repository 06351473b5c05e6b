/*
 * Lists the stored video diary contents whose position matches the one passed in the launching
 * intent, and records statistics as the user interacts with them. onCreate applies the theme and
 * reads the position, which also becomes the toolbar title. It then filters the contents and
 * builds the adapter. onResume and onPause attach and detach the click and preview listeners on
 * that adapter. A click on an item with a link logs a CLICK statistic and opens the link in
 * WebActivity, a preview logs a VIEW statistic, and both posts go through logStatistic without
 * acting on the server's reply.
 */
package eu.dalmelia.classevivastudente.activities.inalpi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BrandedBindingActivity;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.core.Core;
import eu.dalmelia.classevivastudente.databinding.ActivityInalpiBinding;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.misc.AppPreferences;
import eu.dalmelia.classevivastudente.misc.DateUtils2;
import eu.dalmelia.classevivastudente.models.diary.Statistic;
import eu.dalmelia.classevivastudente.models.students.ContentsDiary;
import eu.dalmelia.classevivastudente.models.students.User;

import app.adapters.diary.DiaryAdapter;
import app.data.store.StudentDataStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InalpiActivity extends BrandedBindingActivity<ActivityInalpiBinding>
{
    private DiaryAdapter adapter;
    /**
     * Position label, used both as the toolbar title and as the case-insensitive filter for the
     * contents; it is saved across recreation under the same key as the intent extra.
     */
    private String       posizione;

    public static Intent newIntent(Activity activity, String posizione)
    {
        return new Intent(activity, InalpiActivity.class).putExtra("BUNDLE_POSIZIONE", posizione);
    }

    @Override public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be applied before super.onCreate so that the views built there pick it
        // up.
        if (AppFlavor.isInalpi())
        {
            setTheme(getInalpiTheme());
        }
        else
        {
            setTheme(R.style.AppTheme_Background_Light);
        }
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);

        // The intent extra takes precedence; the saved state is read only when there is no intent.
        if (getIntent() != null)
        {
            posizione = getIntent().getStringExtra("BUNDLE_POSIZIONE");
        }
        else if (savedInstanceState != null)
        {
            posizione = savedInstanceState.getString("BUNDLE_POSIZIONE");
        }

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(posizione);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        List<ContentsDiary> contents = new StudentDataStore().getVideoContentsDiary(this);
        if (contents != null)
        {
            List<ContentsDiary> contentsFiltered = new ArrayList<>();
            for (ContentsDiary content : contents)
            {
                // The match is case-insensitive, so content stored under "Ricettario" matches a
                // requested "ricettario".
                if (content.getmPosizione().equalsIgnoreCase(posizione))
                {
                    contentsFiltered.add(content);
                }
            }
            adapter = new DiaryAdapter(contentsFiltered, false);
            binding.recyclerView.setAdapter(adapter);
        }
        else
        {
            // With no stored contents an empty adapter is still created, though it is not attached
            // to the list, so onResume, onPause and the visibility check below always have an
            // adapter to use.
            adapter = new DiaryAdapter(null, false);
        }
        // The no-contents message shows when nothing was stored and also when the filter matched
        // nothing.
        binding.noContents.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void onPause()
    {
        // Listeners are attached only while the activity is resumed, so clicks or previews that
        // arrive while it is paused are not handled.
        adapter.setOnContentClickListener(null);
        adapter.setOnContentPreviewListener(null);
        super.onPause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        adapter.setOnContentClickListener(linkListener);
        adapter.setOnContentPreviewListener(viewListener);
    }

    @Override protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putString("BUNDLE_POSIZIONE", posizione);
    }

    private DiaryAdapter.OnContentClickListener linkListener = diary -> {
      String link = diary.getmLink();
        if (link != null)
        {
            logStatistic(diary, Statistic.CLICK.toString());
            Intent linkIntent;
            if (!link.contains("http"))
            {
                Uri url = Uri.parse("http://" + link);
                linkIntent = WebActivity.intentWithTypeAndUrl(this, WebActivity.WebType.INALPI, url.toString());
            }
            else
            {
                linkIntent = WebActivity.intentWithTypeAndUrl(this, WebActivity.WebType.INALPI, link);
            }
            startActivity(linkIntent);
        }
    };

    private DiaryAdapter.OnContentPreviewListener viewListener = diary -> logStatistic(diary, Statistic.VIEW.toString());

    // sends a statistic event for the content, using the school code of the last user
    private void logStatistic(ContentsDiary diary, String type)
    {
        // The school code comes from the last logged-in user's card, falling back to the one kept
        // in preferences when there is no such user.
        User lastUser = new StudentDataStore().getLastLoggedUser();
        String schoolCode = lastUser != null ? lastUser.getCard().getSchoolCode() : AppPreferences.create(this).getSchoolCode();
        // Parses the startDate string resource as yyyy-MM-dd and keeps only its four-digit year,
        // which is sent as the statistic's date.
        String date = DateUtils2.formatDate(DateUtils2.parseDate(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        // The post is enqueued and runs asynchronously; both the response and a failure are
        // ignored, so nothing is retried or shown to the user.
        Core.getInstance().getApi().postStatistics(schoolCode, date, type, diary.getmId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Supplies the activity_inalpi layout id to the base class.
     */
    @Override public int getCount()
    {
        return R.layout.activity_inalpi;
    }

    /**
     * Protected, so a subclass can override the theme used in the Inalpi flavor.
     */
    protected int getInalpiTheme()
    {
        return R.style.AppThemeInalpi_Background_Light;
    }
}
