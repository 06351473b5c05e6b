/*
 * Hosts either the settings or the help preference fragment in the container, choosing by the
 * title passed in the launching intent. The same title becomes the toolbar title, or the
 * action_settings string when no title was given.
 */
package eu.dalmelia.classevivastudente.activities.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.BaseActivity;
import eu.dalmelia.classevivastudente.databinding.ActivityPreferenceBinding;

import app.ui.fragment.HelpPreferenceFragment;
import app.ui.fragment.SettingsPreferenceFragment;

public class PreferenceActivity extends BaseActivity<ActivityPreferenceBinding>
{
    /**
     * This stays null when the activity is started without the BUNDLE_TITLE extra.
     */
    private String title;

    public static Intent newIntent(Activity activity, String title)
    {
        return new Intent(activity, PreferenceActivity.class).putExtra("BUNDLE_TITLE", title);
    }

    @Override public void onBackPressed()
    {
        finish();
        super.onBackPressed();
    }

    @Override public int getCount()
    {
        return R.layout.activity_preference;
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        if (getIntent() != null)
        {
            title = getIntent().getStringExtra("BUNDLE_TITLE");
        }

        if (getSupportActionBar() != null)
        {
            // A missing title falls back to the action_settings string on the toolbar.
            getSupportActionBar().setTitle(title != null ? title : getString(R.string.action_settings));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The title is compared case-insensitively with action_settings, then with
        // title_help_services; any other title, including null, falls through to the settings
        // fragment.
        if (title != null && title.equalsIgnoreCase(getString(R.string.action_settings)))
        {
            // replace removes whatever fragment the container already held, so on recreation the
            // restored fragment gives way to a fresh one instead of a second one being stacked.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.container.getId(), new SettingsPreferenceFragment());
            transaction.commit();
        }
        else if (title != null && title.equalsIgnoreCase(getString(R.string.title_help_services)))
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.container.getId(), new HelpPreferenceFragment());
            transaction.commit();
        }
        else
        {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(binding.container.getId(), new SettingsPreferenceFragment());
            transaction.commit();
        }
    }

    /**
     * Up finishes the activity but still passes the item to super and returns super's result.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
