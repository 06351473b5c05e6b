package eu.dalmelia.classevivastudente;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * On Android, Retrofit delivers enqueued calls' callbacks on the main thread (its platform is found
 * by the "Dalvik" VM name); under Robolectric the VM is the host's, so it would deliver them on
 * OkHttp's threads, where the screens' listeners touch views. Here it delivers them as on Android.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
