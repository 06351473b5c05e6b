package login.api;

import eu.dalmelia.loginlibrary.models.LoginRequest;
import eu.dalmelia.loginlibrary.models.PasswordResetResponse;
import eu.dalmelia.loginlibrary.models.Ticket;

import p.y.a;
import p.y.c_2;
import p.y.e_2;
import p.y.f_2;
import p.y.i_2;
import p.y.j_2;
import p.y.n_2;

public interface LoginApi {

    /**
     * The body type, plain or multiple-choice, is decided by the deserializer registered in
     * ApiClient.
     */
    @n_2("rest/v1/auth/login")
    p.b<LoginResponse> login(@a LoginRequest loginRequest);

    /**
     * The token goes in the same Z-Auth-Token header that TokenAuthenticator sets on retries.
     */
    @f_2("rest/v1/auth/ticket")
    p.b<Ticket> getTicket(@i_2("Z-Auth-Token") String token);

    /**
     * fiscalCode is sent under the name eml.
     */
    @e_2
	@j_2("X-Requested-With:XMLHttpRequest")
    @n_2("sso/app/default/sam.php?a=akRSPWRQ")
    p.b<PasswordResetResponse> requestPasswordReset(@c_2("eml") String fiscalCode);

}
