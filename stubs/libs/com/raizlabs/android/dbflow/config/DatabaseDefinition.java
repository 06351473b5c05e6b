/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.DatabaseDefinition): one database of the
 * app, as its generated subclass describes it (name, version, table adapters, migrations). It is
 * opened on Android's SQLite: a new file gets every table from its adapter's creation query; an
 * older file gets the missing tables and then the migrations of each version above its own, in
 * order.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.AndroidDatabase;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<BaseMigration>> migrations = new HashMap<>();
    private SQLiteOpenHelper openHelper;
    private AndroidDatabase database;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public String getDatabaseFileName() {
        return getDatabaseName() + ".db";
    }

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, BaseMigration migration) {
        List<BaseMigration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            openHelper = new OpenHelper();
            database = new AndroidDatabase(openHelper.getWritableDatabase());
        }
        return database;
    }

    /** Runs the transaction's work in one database transaction, committed when it returns. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper wrapper = getWritableDatabase();
        wrapper.beginTransaction();
        try {
            transaction.execute(wrapper);
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }

    public synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
        }
        openHelper = null;
        database = null;
    }

    private void createTables(DatabaseWrapper wrapper) {
        // Every adapter's table is created in this stub, unlike DBFlow, which skips adapters whose
        // createWithDatabase() is false and also creates the model views.
        for (ModelAdapter adapter : modelAdapters.values()) {
            wrapper.execSQL(adapter.getCreationQuery());
        }
    }

    /** Runs the migrations of versions oldVersion + 1 to newVersion, in order, in one transaction. */
    private void executeMigrations(DatabaseWrapper wrapper, int oldVersion, int newVersion) {
        wrapper.beginTransaction();
        try {
            // Only the migrations registered through addMigration run in this stub, unlike DBFlow,
            // which also runs the SQL files under assets/migrations/<database name> for each
            // version.
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                List<BaseMigration> list = migrations.get(version);
                if (list == null) {
                    continue;
                }
                for (BaseMigration migration : list) {
                    migration.onPreMigrate();
                    migration.migrate(wrapper);
                    migration.onPostMigrate();
                }
            }
            wrapper.setTransactionSuccessful();
        } finally {
            wrapper.endTransaction();
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper() {
            super(FlowManager.getContext(), getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper wrapper = new AndroidDatabase(db);
            createTables(wrapper);
            // The creation queries already hold every column, so a new file only runs the
            // migrations registered for version 0 (the file's version is 0 until onCreate ends).
            executeMigrations(wrapper, -1, db.getVersion());
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper wrapper = new AndroidDatabase(db);
            createTables(wrapper);
            executeMigrations(wrapper, oldVersion, newVersion);
        }
    }
}
