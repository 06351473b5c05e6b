/*
 * Rewrites caching headers on responses after the request has run. A 2xx response that carries
 * Z-Cache-Control has its value copied into Cache-Control. Any other response has both headers
 * removed.
 */
package app.network.interceptors;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.Interceptor;

public class CacheControlInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // On success, the server's Z-Cache-Control header becomes the Cache-Control header
        if (200 <= response.code() && response.code() <= 299) {
            String cacheControl = response.header("Z-Cache-Control");
            if (cacheControl != null)
                return response
                        .newBuilder()
                        .header("Cache-Control", cacheControl)
                        .build();
        }

        // This path is reached for any non-2xx code and for a 2xx response without
        // Z-Cache-Control. For example, a 404 leaves with neither header.
        return response
                .newBuilder()
                .removeHeader("Z-Cache-Control")
                .removeHeader("Cache-Control")
                .build();
    }
}
