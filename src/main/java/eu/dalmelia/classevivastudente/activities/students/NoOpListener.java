/*
 * Stateless ConditionalRequest.Placeholder with a private constructor, so callers share the single
 * INSTANCE object.
 */
package eu.dalmelia.classevivastudente.activities.students;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

public final class NoOpListener implements ConditionalRequest.Placeholder {

    public static final NoOpListener INSTANCE = new NoOpListener();

    private NoOpListener() { }
}
