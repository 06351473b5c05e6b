/*
 * Declares the Retrofit endpoints of the login flow: a JSON login post whose result is the
 * LoginResponse interface, a ticket fetch authorised by a token header, and a form-encoded
 * password reset post.
 */
package login.api;

import eu.dalmelia.loginlibrary.models.LoginRequest;
import eu.dalmelia.loginlibrary.models.PasswordResetResponse;
import eu.dalmelia.loginlibrary.models.Ticket;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface LoginApi {

    @POST("rest/v1/auth/login")
    Call<LoginResponse> login(@Body LoginRequest loginRequest);

    @GET("rest/v1/auth/ticket")
    Call<Ticket> getTicket(@Header("Z-Auth-Token") String token);

    @FormUrlEncoded
	@Headers("X-Requested-With:XMLHttpRequest")
    @POST("sso/app/default/sam.php?a=akRSPWRQ")
    Call<PasswordResetResponse> requestPasswordReset(@Field("eml") String fiscalCode);

}
