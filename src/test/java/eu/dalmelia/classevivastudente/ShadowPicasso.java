/*
 * Shadows Picasso's setSingletonInstance so that every test's application can install its own
 * instance. Robolectric applies it to Picasso.class when the shadow is configured for the test
 * run.
 */
package eu.dalmelia.classevivastudente;

import com.squareup.picasso.Picasso;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Core.onCreate sets Picasso's process-wide singleton, which Picasso lets a process set once only;
 * Robolectric creates the application anew for every test in one process, so here each test's
 * application sets its own.
 */
@Implements(Picasso.class)
public class ShadowPicasso {

    @Implementation
    protected static void setSingletonInstance(Picasso picasso) {
        // The private static singleton field is overwritten directly, so a later test's instance
        // replaces the one from the earlier test.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }
}
