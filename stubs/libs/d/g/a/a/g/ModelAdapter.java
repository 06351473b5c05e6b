/*
 * Stand-in for DBFlow 4: ModelAdapter under the name d.g.a.a.g.ModelAdapter the code calls. Tables
 * of this name override the statement, database and cursor variants typed with the d.g.a.a.g.l
 * names; this class forwards the com.raizlabs ones to them. The rest is
 * com.raizlabs.android.dbflow.structure.ModelAdapter.
 */
package d.g.a.a.g;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class ModelAdapter<T> extends com.raizlabs.android.dbflow.structure.ModelAdapter<T> {

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract void bindToInsertStatement(d.g.a.a.g.l.DatabaseStatement statement, T model, int start);

    @Override
    public final void bindToInsertStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, T model, int start) {
        bindToInsertStatement((d.g.a.a.g.l.DatabaseStatement) statement, model, start);
    }

    public void bindToStatement(d.g.a.a.g.l.DatabaseStatement statement, T model) {
        super.bindToStatement(statement, model);
    }

    @Override
    public final void bindToStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, T model) {
        bindToStatement((d.g.a.a.g.l.DatabaseStatement) statement, model);
    }

    public abstract void bindToUpdateStatement(d.g.a.a.g.l.DatabaseStatement statement, T model);

    @Override
    public final void bindToUpdateStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, T model) {
        bindToUpdateStatement((d.g.a.a.g.l.DatabaseStatement) statement, model);
    }

    public abstract void bindToDeleteStatement(d.g.a.a.g.l.DatabaseStatement statement, T model);

    @Override
    public final void bindToDeleteStatement(com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement, T model) {
        bindToDeleteStatement((d.g.a.a.g.l.DatabaseStatement) statement, model);
    }

    public abstract void loadFromCursor(d.g.a.a.g.l.FlowCursor cursor, T model);

    @Override
    public final void loadFromCursor(com.raizlabs.android.dbflow.structure.database.FlowCursor cursor, T model) {
        loadFromCursor((d.g.a.a.g.l.FlowCursor) cursor, model);
    }

    public abstract boolean exists(T model, d.g.a.a.g.l.DatabaseWrapper wrapper);

    @Override
    public final boolean exists(T model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        return exists(model, (d.g.a.a.g.l.DatabaseWrapper) wrapper);
    }

    public boolean save(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public final boolean save(T model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        return save(model, (d.g.a.a.g.l.DatabaseWrapper) wrapper);
    }

    public long insert(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public final long insert(T model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        return insert(model, (d.g.a.a.g.l.DatabaseWrapper) wrapper);
    }

    public boolean update(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return super.update(model, wrapper);
    }

    @Override
    public final boolean update(T model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        return update(model, (d.g.a.a.g.l.DatabaseWrapper) wrapper);
    }

    public boolean delete(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean delete(T model, com.raizlabs.android.dbflow.structure.database.DatabaseWrapper wrapper) {
        return delete(model, (d.g.a.a.g.l.DatabaseWrapper) wrapper);
    }
}
