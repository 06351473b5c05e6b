/*
 * The LoginResponse that LoginDeserializer builds when a login body has a "choices" key. It holds
 * those entries in order and lets callers loop over them directly.
 */
package eu.dalmelia.loginlibrary.models;

import login.api.LoginResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * CLASSE CHE RAPPRESENTA LA RISPOSTA AD UN TENTATIVO DI LOGIN NELLE SCUOLE A MULTI SCELTA
 * =========================================================================================
 */
public class LoginMultipleChoiceResponse implements Iterable<LoginChoiceResponse>, LoginResponse {

    private List<LoginChoiceResponse> mChoices;

    public LoginMultipleChoiceResponse( Collection<LoginChoiceResponse> collection ) {
        // Copies the given collection, so later changes to it don't reach this response, though
        // getChoices hands out this inner list itself.
        mChoices = new ArrayList<>(collection);
    }

    public List<LoginChoiceResponse> getChoices() {
        return mChoices;
    }

    @SuppressWarnings ("NullableProblems")
    @Override
    public Iterator<LoginChoiceResponse> iterator() {
        return mChoices.iterator();
    }
}
