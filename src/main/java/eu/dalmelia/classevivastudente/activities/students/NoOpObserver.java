/*
 * Stateless ConditionalRequest.Placeholder with a private constructor, so callers share the single
 * INSTANCE object.
 */
package eu.dalmelia.classevivastudente.activities.students;

import eu.dalmelia.classevivastudente.core.net.ConditionalRequest;

public final class NoOpObserver implements ConditionalRequest.Placeholder {

    public static final NoOpObserver INSTANCE = new NoOpObserver();

    private NoOpObserver() { }
}
