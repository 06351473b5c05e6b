// Stand-in for Fabric (io.fabric.sdk.android.Fabric), minified name h.a.a.a.c_2: starting the kits
// does nothing here.
package h.a.a.a;

import android.content.Context;

public class c_2 {

    /** with(context, kits) */
    public static c_2 a(Context context, Object... kits) {
        // Each call builds a new object here, where Fabric.with keeps and returns one shared
        // instance.
        return new c_2();
    }
}
