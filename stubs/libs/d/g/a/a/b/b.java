/*
 * Stand-in for DBFlow 4: the enum ConflictAction (com.raizlabs.android.dbflow.annotation) under the
 * minified name d.g.a.a.b.b the code calls (only that name is called, so the enum lives here): what
 * SQLite does when an insert meets an existing key.
 */
package d.g.a.a.b;

public enum b {
    NONE, ROLLBACK, ABORT, FAIL, IGNORE, REPLACE
}
