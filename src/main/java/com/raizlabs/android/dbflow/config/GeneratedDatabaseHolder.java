package com.raizlabs.android.dbflow.config;

import app.data.store.StudentDataStore_Database;

import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * The app's database holder (the DBFlow annotation processor's output), which Core registers with
 * FlowManager: the Date converter the tables ask for, and the StudentDataStore database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        addDatabaseDefinition(new StudentDataStore_Database(this));
    }
}
