/*
 * Tests that LoginDeserializer, registered for LoginResponse, picks the response subtype from the
 * JSON shape: ident with token gives LoginPlainResponse, choices gives
 * LoginMultipleChoiceResponse, and the other shapes tested are thrown as LoginErrorException
 * carrying the info field's meaning.
 */
package eu.dalmelia.loginlibrary.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import eu.dalmelia.loginlibrary.models.LoginMultipleChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;
import login.api.LoginResponse;
import login.error.LoginErrorException;
import org.junit.Test;

public class LoginDeserializerTest {

    /**
     * Registering the adapter on LoginResponse routes every fromJson call for that type through
     * the deserializer.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(LoginResponse.class, new LoginDeserializer()).create();

    @Test
    public void plainAnswerBecomesALoginWithToken() {
        LoginResponse response = gson.fromJson("{\"ident\":\"S1234567X\",\"firstName\":\"ANNA\",\"lastName\":\"ROSSI\","
                + "\"token\":\"abc\",\"release\":\"2026-12-15T08:00:00+01:00\",\"expire\":\"2026-12-15T09:30:00+01:00\"}",
                LoginResponse.class);
        LoginPlainResponse plain = (LoginPlainResponse) response;
        assertEquals("S1234567X", plain.getIdentity());
        assertEquals("abc", plain.getToken());
        // Release is 08:00 and expiry 09:30 at the same offset, so the parsed expiry falls 90
        // minutes after release.
        assertTrue(plain.getExpireDate().after(plain.getReleaseDate()));
    }

    @Test
    public void answerWithChoicesListsTheIdentities() {
        LoginResponse response = gson.fromJson("{\"choices\":[{\"ident\":\"S1X\",\"name\":\"ANNA\"},{\"ident\":\"S2X\",\"name\":\"LUCA\"}]}",
                LoginResponse.class);
        LoginMultipleChoiceResponse choices = (LoginMultipleChoiceResponse) response;
        assertEquals(2, choices.getChoices().size());
        // The order of the choices array is kept: index 1 is the second entry.
        assertEquals("S2X", choices.getChoices().get(1).getIdentity());
    }

    @Test
    public void answerThatIsNoLoginIsThrownAsLoginError() {
        try {
            // ident here is an object, not a string, so the answer is no plain login; info
            // PasswordExpired makes isPasswordExpired true.
            gson.fromJson("{\"ident\":{\"error\":true},\"info\":\"PasswordExpired\"}", LoginResponse.class);
            fail();
        } catch (LoginErrorException e) {
            assertTrue(e.isPasswordExpired());
        }
        try {
            // token is an array; info WrongPassword gives an error whose isPasswordExpired is
            // false.
            gson.fromJson("{\"token\":[],\"info\":\"WrongPassword\"}", LoginResponse.class);
            fail();
        } catch (LoginErrorException e) {
            assertFalse(e.isPasswordExpired());
        }
        try {
            // With no ident, token or choices at all, the info field alone still sets the error's
            // flag.
            gson.fromJson("{\"info\":\"PasswordExpired\"}", LoginResponse.class);
            fail();
        } catch (LoginErrorException e) {
            assertTrue(e.isPasswordExpired());
        }
    }
}
