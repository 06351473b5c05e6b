// Stand-in for the unidentified helper n.b.a.a, called once when the main screen starts (a
// rate-this-app prompt, by its place). It shows nothing.
package n.b.a;

import android.app.Activity;

public class a {
    public static void a(Activity activity) {
    }
}
