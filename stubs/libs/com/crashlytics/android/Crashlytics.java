// Stand-in for Crashlytics (Fabric kit): no crash reports are sent; every call does nothing.
package com.crashlytics.android;

public class Crashlytics {

    public static void log(String message) {
    }

    /**
     * Nothing is printed either, unlike Crashlytics, which also writes this message to logcat.
     */
    public static void log(int priority, String tag, String message) {
    }

    public static void setUserName(String name) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setString(String key, String value) {
    }
}
