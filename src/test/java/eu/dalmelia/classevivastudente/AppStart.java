/*
 * Runs the app end to end from its launcher activity against the school server, printing each
 * screen's texts. The loop starts every activity the previous one launched, up to eight. It waits
 * for each to settle, prints its window and any showing dialog, and signs in on the first screen
 * that has a username field. The user, password and data file come from system properties with
 * defaults.
 */
package eu.dalmelia.classevivastudente;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): serves a data file with the school server replacement, launches the
 * app's launcher activity from the manifest's MAIN/LAUNCHER intent in its host (Android under
 * Robolectric), signs in on the login screen with -Duser and -Dpassword, and prints what each
 * screen shows as the app moves from one to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The data file defaults to the stubs file when -Ddata is not given. The path is relative to
     * the working directory.
     */
    @Rule
    public SchoolServerRule school = new SchoolServerRule(new File(System.getProperty("data", "stubs/school-data.json")));

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is found the way a home screen would find it, through a MAIN/LAUNCHER query
        // limited to the app's package.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Intent intent = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        boolean signedIn = false;
        // The cap of eight screens ends runs where screens keep starting one another. A null
        // intent, meaning no activity was started, also ends the loop.
        for (int screen = 0; screen < 8 && intent != null; screen++) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            Activity activity = controller.get();
            settle(activity);
            print(activity);
            // The sign-in happens only once, on the first screen whose username view is a
            // TextView. The password and imposta views are assumed to exist alongside it.
            if (!signedIn && activity.findViewById(R.id.username) instanceof TextView) {
                ((TextView) activity.findViewById(R.id.username)).setText(System.getProperty("user", "S1234567X"));
                ((TextView) activity.findViewById(R.id.password)).setText(System.getProperty("password", "studente1"));
                System.out.println("  -> signing in as " + System.getProperty("user", "S1234567X"));
                activity.findViewById(R.id.imposta).performClick();
                signedIn = true;
                // Settling again lets the login call answer, so the screen printed next shows the
                // result of signing in.
                settle(activity);
                print(activity);
            }
            // A started activity becomes the next screen. If none was started, the result is null
            // and the run ends.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the network answers and the main thread's work come in. */
    private static void settle(Activity activity) throws InterruptedException {
        // It waits up to 30 rounds of 100 ms, about three seconds, and stops early once the
        // activity has started another one.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (shadowOf(activity).peekNextStartedActivity() != null) return;
            Thread.sleep(100);
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // A dialog lives in its own window, so its texts are collected separately, and only while
        // it is showing.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        }
        for (String text : texts) System.out.println("   " + text);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines are replaced with spaces so that each text prints as one indented line.
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
