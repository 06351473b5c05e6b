/*
 * Rebuilds every outgoing request before it proceeds. It sets a User-Agent built from the
 * ua_app_code format with the installed version name and the Android release, an API key header
 * and a JSON Content-Type. When the last logged user has a stored response, it also adds that
 * user's token as Z-Auth-Token. The package lookup and the stored-user read run again on each
 * request.
 */
package app.network.interceptors;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import eu.dalmelia.classevivastudente.R;
import eu.dalmelia.classevivastudente.models.students.User;
import eu.dalmelia.classevivastudente.models.students.network.PlainResponse;

import app.data.store.StudentDataStore;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class HeaderInterceptor implements Interceptor {
    /**
     * Held for the package manager, the package name and string resources used on each call.
     */
    private Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String versionName;
        try {
            PackageManager pm = this.context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(this.context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package entry falls back to "unknown", so the User-Agent can still be
            // formatted.
            versionName = "unknown";
        }

        String UA_APP = String.format(Locale.getDefault(), this.context.getString(R.string.ua_app_code), versionName, Build.VERSION.RELEASE);

        // OkHttp's header() replaces any existing value with the same name instead of adding a
        // second one, so headers set by the caller are overridden.
        Request.Builder builder = request.newBuilder()
                .header("User-Agent", UA_APP)
                .header("Z-Dev-Apikey", this.getApiKey())
                .header("Content-Type", "application/json")
                .method(request.method(), request.body());

        // Attach the auth token of the last logged user, if any
        User lastUser = new StudentDataStore().getLastLoggedUser();
        PlainResponse response;
        // The assignment inside the condition reads the stored response only once. Without a user
        // or a stored response, the request goes out with no Z-Auth-Token.
        if (lastUser != null && (response = lastUser.getPlainResponse()) != null) {
            builder.header("Z-Auth-Token", response.getToken());
        }

        request = builder.build();

        return chain.proceed(request);
    }

    private String getApiKey() {
        byte[] data = "YOUR_API_KEY".getBytes();
        return new String(data);
    }
}
