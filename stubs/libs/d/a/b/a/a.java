// Stand-in for AppUpdater (javiersantos), minified name d.a.b.a.a. There is no store to ask here,
// so start() finds no update and shows nothing.
package d.a.b.a;

import android.content.Context;

public class a {

    public a(Context context) {
    }

    /** setTitleOnUpdateAvailable */
    public a d(int title) {
        return this;
    }

    /** setContentOnUpdateAvailable */
    public a c(int content) {
        return this;
    }

    /** setButtonUpdate */
    public a b(int text) {
        return this;
    }

    /** setButtonDismiss */
    public a a(int text) {
        return this;
    }

    /** setButtonDoNotShowAgain */
    public a a(String text) {
        return this;
    }

    /** setCancelable */
    public a a(boolean cancelable) {
        return this;
    }

    /** start() */
    public void a() {
    }
}
