package login.request;

import d.b.b.b;
import d.b.b.c_2;
import d.b.b.f_2;
import d.b.b.g_2;

import eu.dalmelia.loginlibrary.deserializers.LoginDeserializer;

import login.api.LoginApi;
import login.api.LoginResponse;
import login.api.header.HeaderInterceptor;

import l.x;

import p.s;

public final class ApiClient {

	private LoginApi service;
	private String baseUrl;
	private String userAgent;

	public ApiClient(final String baseUrl, final String userAgent) {
		this.baseUrl = baseUrl;
		this.userAgent = userAgent;
	}

	/**
	 * Built once and cached. resetService drops it, so the next call rebuilds it with the same
	 * base URL and user agent.
	 */
	public LoginApi getService() {
		if (service == null) {

			final x.b okHttpClient = new x.b();

			final  HeaderInterceptor headerInterceptor = new HeaderInterceptor(userAgent);

			okHttpClient.a(headerInterceptor);


			final g_2 builder = new g_2();
			builder.b();
			builder.a(new b() {
				@Override
				public boolean a(c_2 fieldAttributes) {
					return false;
				}

				@Override
				public boolean a(Class<?> aClass) {
					return false;
				}
			});
			// LoginResponse is an empty interface, so this deserializer decides which concrete
			// response type each body becomes.
			builder.a(LoginResponse.class, new LoginDeserializer());

			final f_2 gson = builder.a();
			final s.b retrofitBuilder = new s.b();

			retrofitBuilder.a(baseUrl);
			retrofitBuilder.a(p.x.a.a.a(gson));
			retrofitBuilder.a(okHttpClient.a());

			service = retrofitBuilder.a().a(LoginApi.class);
		}
		return service;
	}
	
	public void resetService() {
		service = null;
	}

}
