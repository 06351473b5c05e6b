/*
 * Each switch here derives from the one flavor string compiled into BuildConfig, and every switch
 * except isUnrestricted follows isInalpi. The two flavors therefore differ as one fixed set of
 * behaviours.
 */
package eu.dalmelia.classevivastudente.misc;

import eu.dalmelia.classevivastudente.BuildConfig;

/**
 * The build flavor, chosen at build time (the app.flavor build property, BuildConfig.FLAVOR): the
 * plain register app for students, or the partner-branded "inalpi" app.
 */
public class AppFlavor {

    public static final String INALPI = "inalpi";

    public static boolean isInalpi() {
        // The comparison starts from the constant, so a null FLAVOR gives false and counts as the
        // plain app.
        return INALPI.equals(BuildConfig.FLAVOR);
    }

    /** The partner flavor starts from the school's diary rather than from the login. */
    public static boolean applyProvenience() {
        return isInalpi();
    }

    /** The plain app takes student accounts only. */
    public static boolean isStudentOnly() {
        return !isInalpi();
    }

    /** No flavor takes every kind of account. */
    public static boolean isUnrestricted() {
        return false;
    }

    /**
     * This returns true for the partner flavor and false for the plain one.
     */
    public static boolean isLastUpdateHidden() {
        return isInalpi();
    }

    /** The partner flavor loads its own settings screen. */
    public static boolean useAlternateSettings() {
        return isInalpi();
    }
}
