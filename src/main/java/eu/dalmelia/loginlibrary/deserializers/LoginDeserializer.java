package eu.dalmelia.loginlibrary.deserializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import eu.dalmelia.loginlibrary.models.LoginChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginMultipleChoiceResponse;
import eu.dalmelia.loginlibrary.models.LoginPlainResponse;

import login.api.LoginResponse;

import login.error.LoginErrorException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * DESERIALIZER PER IL RISULTATO DI LOGIN
 * =======================================
 */
public class LoginDeserializer implements JsonDeserializer<LoginResponse> {

    @Override
    public LoginResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            {
        try {

            LoginResponse response;

            // A body that has a "choices" key becomes a multiple-choice response; any other object
            // is parsed as a plain login response, which must hold a token.
            if (json.getAsJsonObject().has("choices")) {

                List<LoginChoiceResponse> choices = context.deserialize(
                                            json.getAsJsonObject().get("choices").getAsJsonArray(),
                                            new TypeToken<List<LoginChoiceResponse>>() {}.getType()
                );
                response = new LoginMultipleChoiceResponse(choices);

            } else {

                response = context.deserialize(json, LoginPlainResponse.class);
                // Without a token it is an error object whose keys all parsed, so it goes the
                // same way as one that failed.
                if (((LoginPlainResponse) response).getToken() == null)
                    throw new JsonParseException("No token in the login answer");

            }

            return response;

        } catch (JsonParseException e) {
            // When parsing fails, the same JSON is read again as a LoginErrorException and thrown
            // in place of the parse error. A body that is not a JSON object throws
            // IllegalStateException from getAsJsonObject, which this catch does not handle.
            throw (LoginErrorException) context.deserialize(json, LoginErrorException.class);
        }

    }

}
