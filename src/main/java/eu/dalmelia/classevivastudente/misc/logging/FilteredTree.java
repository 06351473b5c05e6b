/*
 * Lets only INFO and ERROR messages through; every tree extending it inherits this priority
 * filter.
 */
package eu.dalmelia.classevivastudente.misc.logging;

import android.util.Log;

import timber.log.Timber;

public abstract class FilteredTree extends Timber.Tree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return (priority == Log.INFO) || (priority == Log.ERROR);
    }

}
