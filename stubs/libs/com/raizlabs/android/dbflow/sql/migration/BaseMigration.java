/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.migration.BaseMigration): one step of a
 * database upgrade. The database runs onPreMigrate, migrate and onPostMigrate of every migration
 * registered for each version it passes.
 */
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {

    public void onPreMigrate() {
    }

    public abstract void migrate(DatabaseWrapper database);

    public void onPostMigrate() {
    }
}
