package login.api.header;

import java.io.IOException;

import l.a0;
import l.c0;
import l.u;

/**
 * Add this Interceptor to provide desired headers to all api requests
 */
public class HeaderInterceptor implements u {
	private String userAgent;

	public HeaderInterceptor(String userAgent) {
		this.userAgent = userAgent;
	}

	@Override
	public final c0 a(u.a chain) throws IOException {
		a0 originalRequest = chain.i();

		// Request customization: add request headers
		a0.a requestBuilder = addHeaders(originalRequest);
		return chain.a(requestBuilder.a());
	}

	/**
	 * Overridable. The builder returned here becomes the request passed on, so its headers reach
	 * every call made through ApiClient.
	 */
	protected a0.a addHeaders(a0 originalRequest){
		a0.a requestBuilder = originalRequest.f()
				// Send current app user agent
				.a("User-Agent", userAgent)
				// Add Dev-Apikey header
				.a("Z-Dev-Apikey", getDevApiKey())
				// Send Content-Type header
				.a("Content-Type", "application/json")

				.a(originalRequest.e(), originalRequest.a()); // Keep the original method and body

		return requestBuilder;
	}

	private String getDevApiKey() {
		byte[] bytes = {'Y', 'O', 'U', 'R', '_', 'A', 'P', 'I', '_', 'K', 'E', 'Y'};

		return new String(bytes);
	}
}
