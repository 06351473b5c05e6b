/*
 * Holds a HomeworkDetailActivity reference and implements ConditionalRequest.Placeholder without
 * adding any behaviour of its own.
 */
package eu.dalmelia.classevivastudente.activities.students;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

public final class HomeworkDetailListener implements ConditionalRequest.Placeholder {

    private final HomeworkDetailActivity activity;

    public HomeworkDetailListener(HomeworkDetailActivity a) {
        activity = a;
    }

}
