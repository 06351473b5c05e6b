/*
 * Settings screen that loads one of two preference XML files depending on the app flavor, resends
 * the messaging token when the notify-me preference changes, and opens the privacy, beta and
 * licenses pages. onCreatePreferencesFix loads the XML during super.onCreate, and onCreate then
 * attaches click listeners by key. The privacy and library preferences are used without a null
 * check, so both XML files must contain them; the beta entry is optional. onCreateView registers
 * the change listener before the library builds the preference list view.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.takisoft.preferencex.PreferenceFragmentCompat;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.misc.AppFlavor;
import eu.dalmelia.classevivastudente.services.MyFirebaseMessagingService;

public class SettingsPreferenceFragment extends PreferenceFragmentCompat
{
    /** SharedPreferences holds its listeners weakly: this field keeps the notify-me one alive. */
    private SharedPreferences.OnSharedPreferenceChangeListener notifyListener;

    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey)
    {
        // The activity title is set each time the preferences are created.
        getActivity().setTitle(R.string.title_settings);

        // The flavor decides which of the two XML resources supplies the preferences, and so which
        // keys exist.
        if (AppFlavor.useAlternateSettings())
        {
            setPreferencesFromResource(R.xml.setting, rootKey);
        }
        else
        {
            setPreferencesFromResource(R.xml.settings, rootKey);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A new listener is registered on every onCreateView call. Only a change to the notify-me
        // key resends the token, and only while getContext() returns a context.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(notifyListener = (sharedPreferences, key) ->
        {
            Context context = getContext();

            if (context != null)
            {
                if (key.equals(getString(R.string.preferences_notify_me_key)))
                {
                    // Any change to this key resends the token, whether the option was turned on
                    // or off; the new value is not read here.
                    MyFirebaseMessagingService.resendToken(context);
                }
            }
        });

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Not null-checked, so this key must be present in whichever XML file the flavor selected.
        Preference prefPrivacy = getPreferenceManager().findPreference(getString(R.string.preferences_privacy));
        prefPrivacy.setOnPreferenceClickListener(preference ->
        {
            openPrivacyPage();
            return true;
        });

        // Like the privacy preference, this key must be present in both XML files.
        Preference prefLibs = getPreferenceManager().findPreference(getString(R.string.preferences_library));
        prefLibs.setOnPreferenceClickListener(preference ->
        {
            openLicenses();
            return true;
        });

        // The beta preference may be absent from the loaded XML, so its listener is attached only
        // when it is found.
        Preference prefBeta = getPreferenceManager().findPreference(getString(R.string.preferences_beta));
        if (prefBeta != null)
        {
            prefBeta.setOnPreferenceClickListener(preference ->
            {
                openBetaPage();
                return true;
            });
        }
    }

    private void openPrivacyPage()
    {
        // The privacy URL comes from a string resource and opens in whatever app handles
        // ACTION_VIEW for it.
        Uri uri = Uri.parse(getString(R.string.url_privacy));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    private void openBetaPage()
    {
        // The beta page opens the same way, from its own string resource.
        Uri uri = Uri.parse(getString(R.string.url_beta));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Skipped when getActivity() returns null; the licenses screen is the Play services OSS licenses
     * activity.
     */
    private void openLicenses()
    {
        if (getActivity() != null)
        {
            startActivity(new Intent(getActivity(), OssLicensesMenuActivity.class));
        }
    }
}
