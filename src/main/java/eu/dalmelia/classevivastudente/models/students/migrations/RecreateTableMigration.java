/*
 * Rebuilds a model's table from scratch. The subclass names the model class, and migrate drops the
 * table and then recreates it with the adapter's creation query, which discards every stored row.
 */
package eu.dalmelia.classevivastudente.models.students.migrations;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class RecreateTableMigration<T> extends BaseMigration implements ModelTableMigration<T> {
    @Override
    public final void migrate(DatabaseWrapper database) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getModelTable());
        database.execSQL("DROP TABLE IF EXISTS " + adapter.getTableName());
        database.execSQL(adapter.getCreationQuery());
    }
}
