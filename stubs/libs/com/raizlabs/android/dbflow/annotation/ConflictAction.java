/*
 * Stand-in for DBFlow 4: the enum ConflictAction (com.raizlabs.android.dbflow.annotation): what
 * SQLite does when an insert meets an existing key.
 */
package com.raizlabs.android.dbflow.annotation;

public enum ConflictAction {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
