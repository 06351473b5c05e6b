/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.config.DatabaseHolder): what the generated
 * GeneratedDatabaseHolder registers: the type converters and the database definitions, with the
 * table classes of each.
 */
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseHolder {

    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseDefinitions = new HashMap<>();
    private final List<DatabaseDefinition> databases = new ArrayList<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databaseDefinitions.get(databaseClass);
    }

    public void add(DatabaseHolder holder) {
        typeConverters.putAll(holder.typeConverters);
        databaseForTable.putAll(holder.databaseForTable);
        databaseDefinitions.putAll(holder.databaseDefinitions);
        databases.addAll(holder.databases);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        // Returns the holder's own list, not a copy as DBFlow gives, so a caller sees later
        // additions and a repeated definition is listed twice.
        return databases;
    }

    protected void addDatabaseDefinition(DatabaseDefinition databaseDefinition) {
        databaseDefinitions.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
        databases.add(databaseDefinition);
    }
}
