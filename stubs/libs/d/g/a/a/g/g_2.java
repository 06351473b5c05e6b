/*
 * Stand-in for DBFlow 4: ModelAdapter under the minified name d.g.a.a.g.g_2 the code calls. Tables
 * of this name override the statement, database and cursor variants typed g_2, i_2 and j_2; this
 * class forwards the d.g.a.a.g.ModelAdapter ones to them. The rest is
 * com.raizlabs.android.dbflow.structure.ModelAdapter.
 */
package d.g.a.a.g;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class g_2<T> extends ModelAdapter<T> {

    public g_2(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract void bindToInsertStatement(d.g.a.a.g.l.g_2 statement, T model, int start);

    @Override
    public final void bindToInsertStatement(d.g.a.a.g.l.DatabaseStatement statement, T model, int start) {
        bindToInsertStatement((d.g.a.a.g.l.g_2) statement, model, start);
    }

    public void bindToStatement(d.g.a.a.g.l.g_2 statement, T model) {
        super.bindToStatement(statement, model);
    }

    @Override
    public final void bindToStatement(d.g.a.a.g.l.DatabaseStatement statement, T model) {
        bindToStatement((d.g.a.a.g.l.g_2) statement, model);
    }

    public abstract void bindToUpdateStatement(d.g.a.a.g.l.g_2 statement, T model);

    @Override
    public final void bindToUpdateStatement(d.g.a.a.g.l.DatabaseStatement statement, T model) {
        bindToUpdateStatement((d.g.a.a.g.l.g_2) statement, model);
    }

    public abstract void bindToDeleteStatement(d.g.a.a.g.l.g_2 statement, T model);

    @Override
    public final void bindToDeleteStatement(d.g.a.a.g.l.DatabaseStatement statement, T model) {
        bindToDeleteStatement((d.g.a.a.g.l.g_2) statement, model);
    }

    public abstract void loadFromCursor(d.g.a.a.g.l.j_2 cursor, T model);

    @Override
    public final void loadFromCursor(d.g.a.a.g.l.FlowCursor cursor, T model) {
        loadFromCursor((d.g.a.a.g.l.j_2) cursor, model);
    }

    public abstract boolean exists(T model, d.g.a.a.g.l.i_2 wrapper);

    @Override
    public final boolean exists(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return exists(model, (d.g.a.a.g.l.i_2) wrapper);
    }

    public boolean save(T model, d.g.a.a.g.l.i_2 wrapper) {
        return super.save(model, wrapper);
    }

    @Override
    public final boolean save(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return save(model, (d.g.a.a.g.l.i_2) wrapper);
    }

    public long insert(T model, d.g.a.a.g.l.i_2 wrapper) {
        return super.insert(model, wrapper);
    }

    @Override
    public final long insert(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return insert(model, (d.g.a.a.g.l.i_2) wrapper);
    }

    public boolean update(T model, d.g.a.a.g.l.i_2 wrapper) {
        return super.update(model, wrapper);
    }

    @Override
    public final boolean update(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return update(model, (d.g.a.a.g.l.i_2) wrapper);
    }

    public boolean delete(T model, d.g.a.a.g.l.i_2 wrapper) {
        return super.delete(model, wrapper);
    }

    @Override
    public final boolean delete(T model, d.g.a.a.g.l.DatabaseWrapper wrapper) {
        return delete(model, (d.g.a.a.g.l.i_2) wrapper);
    }
}
