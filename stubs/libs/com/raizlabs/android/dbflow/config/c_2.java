/*
 * Stand-in for DBFlow 4: DatabaseHolder under the minified name com.raizlabs.android.dbflow.config.c_2
 * the code calls. A thin alias: the implementation is
 * com.raizlabs.android.dbflow.config.DatabaseHolder.
 */
package com.raizlabs.android.dbflow.config;

public abstract class c_2 extends DatabaseHolder {
}
