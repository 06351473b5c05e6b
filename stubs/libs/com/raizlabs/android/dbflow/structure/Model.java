/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.Model): a model that writes itself
 * through its table's adapter.
 */
package com.raizlabs.android.dbflow.structure;

public interface Model {

    boolean save();

    boolean update();

    boolean delete();
}
