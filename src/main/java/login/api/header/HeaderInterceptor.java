package login.api.header;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

/**
 * Add this Interceptor to provide desired headers to all api requests
 */
public class HeaderInterceptor implements Interceptor {
	private String userAgent;

	public HeaderInterceptor(String userAgent) {
		this.userAgent = userAgent;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException {
		Request originalRequest = chain.request();

		// Request customization: add request headers
		Request.Builder requestBuilder = addHeaders(originalRequest);
		return chain.proceed(requestBuilder.build());
	}

	/**
	 * Overridable. The builder returned here becomes the request passed on, so its headers reach
	 * every call made through ApiClient.
	 */
	protected Request.Builder addHeaders(Request originalRequest){
		Request.Builder requestBuilder = originalRequest.newBuilder()
				// Send current app user agent
				.header("User-Agent", userAgent)
				// Add Dev-Apikey header
				.header("Z-Dev-Apikey", getDevApiKey())
				// Send Content-Type header
				.header("Content-Type", "application/json")

				.method(originalRequest.method(), originalRequest.body()); // Keep the original method and body

		return requestBuilder;
	}

	private String getDevApiKey() {
		byte[] bytes = {'Y', 'O', 'U', 'R', '_', 'A', 'P', 'I', '_', 'K', 'E', 'Y'};

		return new String(bytes);
	}
}
