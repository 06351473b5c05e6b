/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.migration.UpdateMigration): an UPDATE of a
 * model's table with the values given by set and the conditions given by where (normally in
 * onPreMigrate), values bound as parameters.
 */
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateMigration<T> extends BaseMigration {

    private final Class<T> table;
    private final List<SQLOperator> setConditions = new ArrayList<>();
    private final List<SQLOperator> whereConditions = new ArrayList<>();

    public UpdateMigration(Class<T> table) {
        this.table = table;
    }

    public UpdateMigration<T> set(SQLOperator... conditions) {
        setConditions.addAll(Arrays.asList(conditions));
        return this;
    }

    public UpdateMigration<T> where(SQLOperator... conditions) {
        whereConditions.addAll(Arrays.asList(conditions));
        return this;
    }

    @Override
    public final void migrate(DatabaseWrapper database) {
        SQLite.update(table)
                .set(setConditions.toArray(new SQLOperator[0]))
                .where(whereConditions.toArray(new SQLOperator[0]))
                .execute(database);
    }

    @Override
    public void onPostMigrate() {
        setConditions.clear();
        whereConditions.clear();
    }
}
