/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.FlowManager): init loads the generated
 * database holders of the FlowConfig and opens their databases; the rest finds a table's database,
 * adapter, name or a type converter.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class FlowManager {

    private static FlowConfig config;
    private static DatabaseHolder holder = new DatabaseHolder() {
    };

    /** Loads the holders and opens their databases; a previous init's databases are closed first. */
    public static synchronized void init(FlowConfig flowConfig) {
        destroy();
        config = flowConfig;
        // Only the holders named in the config are loaded in this stub, unlike DBFlow, which also
        // loads the generated GeneratedDatabaseHolder by itself.
        for (Class<? extends DatabaseHolder> holderClass : flowConfig.databaseHolders()) {
            try {
                holder.add(holderClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load the database holder " + holderClass, e);
            }
        }
        // Every database is opened at init in this stub, unlike DBFlow, which does so only when
        // the config sets openDatabasesOnInit.
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.getWritableDatabase();
        }
    }

    /** Closes every database and forgets the holders, so init can start again. */
    public static synchronized void destroy() {
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.close();
        }
        holder = new DatabaseHolder() {
        };
        config = null;
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init has not been called");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = holder.getDatabase(databaseClass);
        if (database == null) {
            throw new IllegalArgumentException("No database is registered for " + databaseClass);
        }
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = holder.getDatabaseForTable(table);
        if (database == null) {
            // An IllegalArgumentException in this stub, unlike DBFlow, which throws its own
            // InvalidDBConfiguration.
            throw new IllegalArgumentException("No table is registered for " + table);
        }
        return database;
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static <T> ModelAdapter<T> getTableAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return holder.getTypeConverterForClass(clazz);
    }
}
