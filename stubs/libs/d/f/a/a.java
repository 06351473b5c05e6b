// Stand-in for the connectivity helper d.f.a.a (Merlin's MerlinsBeard by its shape): connected or
// not, as ConnectivityManager reports the active network.
package d.f.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class a {

    private final ConnectivityManager connectivityManager;

    protected a(Context context) {
        connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** from(context) */
    public static a a(Context context) {
        return new a(context);
    }

    /** isConnected() */
    public boolean a() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
