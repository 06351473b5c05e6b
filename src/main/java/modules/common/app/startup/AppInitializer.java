/*
 * init ignores its context and returns at once; there is no state to set up or tear down.
 */
package modules.common.app.startup;

import android.content.Context;

/**
 * Start-up hook that Core.onCreate runs after the crash reporter and the permission helper. This
 * build registers no further start-up work.
 */
public class AppInitializer {

    public static void init(Context context) {
    }
}
