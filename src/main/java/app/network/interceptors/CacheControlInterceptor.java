package app.network.interceptors;

import java.io.IOException;

import l.c0;
import l.u;

public class CacheControlInterceptor implements u {

    @Override
    public c0 a(u.a chain) throws IOException {
        c0 response = chain.a(chain.i());
        // On success, the server's Z-Cache-Control header becomes the Cache-Control header
        if (200 <= response.g() && response.g() <= 299) {
            String cacheControl = response.b("Z-Cache-Control");
            if (cacheControl != null)
                return response
                        .o()
                        .b("Cache-Control", cacheControl)
                        .a();
        }

        // Reached for any code outside 200..299, such as 304, or when Z-Cache-Control is absent;
        // both header names are handed on here.
        return response
                .o()
                .b("Z-Cache-Control")
                .b("Cache-Control")
                .a();
    }
}
