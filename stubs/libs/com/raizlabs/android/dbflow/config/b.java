/*
 * Stand-in for DBFlow 4: DatabaseDefinition under the minified name com.raizlabs.android.dbflow.config.b
 * the code calls. A thin alias: the implementation is
 * com.raizlabs.android.dbflow.config.DatabaseDefinition.
 */
package com.raizlabs.android.dbflow.config;

public abstract class b extends DatabaseDefinition {
}
