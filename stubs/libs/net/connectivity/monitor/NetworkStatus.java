// Stand-in for the connectivity helper under the invented name some screens use: the same check
// as d.f.a.a, which does the work.
package net.connectivity.monitor;

import android.content.Context;

public class NetworkStatus extends d.f.a.a {

    private NetworkStatus(Context context) {
        super(context);
    }

    public static NetworkStatus from(Context context) {
        return new NetworkStatus(context);
    }

    public boolean isOnline() {
        return a();
    }
}
