package com.raizlabs.android.dbflow.config;

import app.data.store.StudentDataStore_Database;

import d.g.a.a.c.f_2;

import java.util.Date;

/**
 * The app's database holder (the DBFlow annotation processor's output), which Core registers with
 * FlowManager: the Date converter the tables ask for, and the StudentDataStore database.
 */
public final class GeneratedDatabaseHolder extends c_2 {

    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new f_2());
        addDatabaseDefinition(new StudentDataStore_Database(this));
    }
}
