/*
 * Dashboard that lists the stored contents for three positions, named by the
 * lbl_filiera_bio_latte, lbl_conosciamo_inalpi and lbl_ricettario strings. Tapping an item opens
 * InalpiActivity with the matching label, and that screen uses the label both as its title and as
 * its filter. Each preview posts a VIEW statistic through InalpiCruscottoCallback, which ignores
 * the reply. Listeners are attached in onResume and removed in onPause, so they depend on the
 * adapter that onCreate always builds.
 */
package eu.dalmelia.classevivastudente.activities.inalpi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BrandedBindingActivity;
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

import java.util.List;

public class InalpiCruscottoActivity extends BrandedBindingActivity<ActivityInalpiBinding>
{
    private DiaryAdapter adapter;

    public static Intent newIntent(Activity activity)
    {
        return new Intent(activity, InalpiCruscottoActivity.class);
    }

    @Override public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be set before super.onCreate so that the views built there pick it up.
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

        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setTitle(R.string.lbl_cruscotto_inalpi);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The three labels are resolved from string resources. They must match the positions
        // stored with the contents, and they are the same labels that a click passes to
        // InalpiActivity.
        List<ContentsDiary> contents = new StudentDataStore().getContentsDiaryByPositions(getString(R.string.lbl_filiera_bio_latte),
                getString(R.string.lbl_conosciamo_inalpi), getString(R.string.lbl_ricettario), this);
        if (contents != null)
        {
            adapter = new DiaryAdapter(contents, true);
            binding.recyclerView.setAdapter(adapter);
        }
        else
        {
            // With no contents an empty adapter is still created, though not attached to the list,
            // so the lifecycle methods and the visibility check have an adapter to use.
            adapter = new DiaryAdapter(null, false);
        }

        // The no-contents message shows whenever the adapter has no items.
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
        // Listeners are cleared while paused, so taps and previews arriving then do nothing.
        adapter.setOnContentClickListener(null);
        adapter.setOnContentPreviewListener(null);
        super.onPause();
    }

    @Override protected void onResume()
    {
        super.onResume();
        adapter.setOnContentClickListener(clickListener);
        adapter.setOnContentPreviewListener(viewListener);
    }

    private DiaryAdapter.OnContentClickListener clickListener = diary -> {
        // An item that matches none of the three positions does nothing on tap.
        if (diary != null)
        {
            // The checks run in order (filiera, conosciamo, ricettario), and the first that is
            // true decides which label is opened.
            if (diary.isFiliera())
            {
                startActivity(InalpiActivity.newIntent(this, getString(R.string.lbl_filiera_bio_latte)));
            }
            else if (diary.isConosciamo())
            {
                startActivity(InalpiActivity.newIntent(this, getString(R.string.lbl_conosciamo_inalpi)));
            }
            else if (diary.isRicettario())
            {
                startActivity(InalpiActivity.newIntent(this, getString(R.string.lbl_ricettario)));
            }
        }
    };

    private DiaryAdapter.OnContentPreviewListener viewListener = diary -> {
        User lastUser = new StudentDataStore().getLastLoggedUser();
        // The school code comes from the last logged-in user's card, or from preferences when
        // there is no such user.
        String schoolCode = lastUser != null ? lastUser.getCard().getSchoolCode() : AppPreferences.create(this).getSchoolCode();
        // Only the four-digit year of the yyyy-MM-dd startDate resource is sent.
        String date = DateUtils2.formatDate(DateUtils2.parseDate(getString(R.string.startDate), "yyyy-MM-dd"), "yyyy");
        // The post runs asynchronously, and the callback ignores both outcomes.
        Core.getInstance().getApi().postStatistics(schoolCode, date, Statistic.VIEW.toString(), diary.getmId()).enqueue(new InalpiCruscottoCallback(this));
    };

    @Override public int getCount()
    {
        return R.layout.activity_inalpi;
    }

    protected int getInalpiTheme()
    {
        return R.style.AppThemeInalpi_Background_Light;
    }
}
