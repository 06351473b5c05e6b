/*
 * Builds and caches a Retrofit LoginApi for one base URL and user agent. The first getService call
 * wires an OkHttp client that carries a HeaderInterceptor, plus a lenient Gson whose adapter for
 * LoginResponse is LoginDeserializer. Later calls return that same instance until resetService
 * clears it.
 */
package login.request;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import eu.dalmelia.loginlibrary.deserializers.LoginDeserializer;

import login.api.LoginApi;
import login.api.LoginResponse;
import login.api.header.HeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClient {

	private LoginApi service;
	private String baseUrl;
	private String userAgent;

	public ApiClient(final String baseUrl, final String userAgent) {
		this.baseUrl = baseUrl;
		this.userAgent = userAgent;
	}

	public LoginApi getService() {
		// The service is built once and then reused, and resetService forces a rebuild with the
		// same URL and agent.
		if (service == null) {

			final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();

			final  HeaderInterceptor headerInterceptor = new HeaderInterceptor(userAgent);

			okHttpClient.addInterceptor(headerInterceptor);


			final GsonBuilder builder = new GsonBuilder();
			builder.setLenient();
			// Both hooks return false, so this strategy excludes no field or class.
			builder.setExclusionStrategies(new ExclusionStrategy() {
				@Override
				public boolean shouldSkipField(FieldAttributes fieldAttributes) {
					return false;
				}

				@Override
				public boolean shouldSkipClass(Class<?> aClass) {
					return false;
				}
			});
			// Replies declared as the LoginResponse interface get their concrete object from this
			// adapter.
			builder.registerTypeAdapter(LoginResponse.class, new LoginDeserializer());

			final Gson gson = builder.create();
			final Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

			retrofitBuilder.baseUrl(baseUrl);
			retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
			retrofitBuilder.client(okHttpClient.build());

			service = retrofitBuilder.build().create(LoginApi.class);
		}
		return service;
	}
	
	public void resetService() {
		service = null;
	}

}
