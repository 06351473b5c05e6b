/*
 * Wraps a list of ChoiceResponse items so callers can loop over them with for-each or read the
 * list through getChoices.
 */
package eu.dalmelia.classevivastudente.models.students.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class MultipleChoiceResponse implements Iterable<ChoiceResponse> {

    private List<ChoiceResponse> mChoices;

    public MultipleChoiceResponse(Collection<ChoiceResponse> choices) {
        // The collection is copied, so later changes to the passed collection do not affect this
        // list.
        mChoices = new ArrayList<>(choices);
    }

    @Override
    public Iterator<ChoiceResponse> iterator() {
        return mChoices.iterator();
    }

    public List<ChoiceResponse> getChoices() {
        return mChoices;
    }
}
