/*
 * Help preferences screen with two actions: mailing the diagnostic log file as a feedback
 * attachment, and opening the services help page in the web activity. onCreatePreferencesFix loads
 * the preference XML during super.onCreate. onCreate then finds both preferences by key and
 * attaches their click listeners.
 */
package app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.takisoft.preferencex.PreferenceFragmentCompat;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.activities.students.WebActivity;
import eu.dalmelia.classevivastudente.misc.logging.FileTree;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class HelpPreferenceFragment extends PreferenceFragmentCompat
{
    @Override
    public void onCreatePreferencesFix(Bundle savedInstanceState, String rootKey)
    {
        getActivity().setTitle(R.string.title_help_services);
        setPreferencesFromResource(R.xml.help_feedback, rootKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // findPreference returns null for a key that is not in help_feedback, so both keys must
        // exist there.
        getPreferenceManager().findPreference(getString(R.string.preferences_diagnostic)).setOnPreferenceClickListener(preference ->
        {
            sendFeedbackEmail();
            return true;
        });

        getPreferenceManager().findPreference(getString(R.string.preferences_services)).setOnPreferenceClickListener(preference ->
        {
            openServiceHelp();
            return true;
        });
    }

    private void sendFeedbackEmail()
    {
        Context context = getContext();
        // Without a context there is no log path and no provider URI, so the action is silently
        // skipped.
        if (context == null) return;

        File diagnostic = new File(FileTree.getLogFilePath(context));
        // Nothing may have been logged yet: the log is made as FileTree makes it, so the mail app
        // finds the file. Failures are swallowed, as FileTree swallows its write errors.
        try
        {
            diagnostic.getParentFile().mkdirs();
            diagnostic.createNewFile();
        }
        catch (IOException ignored)
        {
        }

        final Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("text/plain");
        // The recipient is one fixed address passed as a one-element array, as EXTRA_EMAIL
        // expects.
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});

        // The authority is the package name plus ".fileprovider" and must match a FileProvider the
        // app declares; the content URI lets the chosen mail app read the private log file.
        Uri uri = FileProvider.getUriForFile(context.getApplicationContext(),
                context.getPackageName() + ".fileprovider",
                diagnostic);
        mailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The version name and code in the body are given literally here, not read from the
        // installed package.
        mailIntent.putExtra(Intent.EXTRA_TEXT, String.format(Locale.getDefault(), "CVV %s\nVersione: %s (%d)", context.getString(R.string.app_name), "2.6.1", 584));

        // A chooser is shown each time, so the user picks which app sends the mail.
        startActivity(Intent.createChooser(mailIntent, "Invia feedback tramite email.."));
    }

    private void openServiceHelp()
    {
        // Skipped when the fragment is detached, since the intent needs a context.
        if (getContext() != null)
        {
            startActivity(WebActivity.intentWithType(getContext(), WebActivity.WebType.SERVICE));
        }
    }
}
