/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.structure.Model): a model that writes itself
 * through its table's adapter. Its other name (d.g.a.a.g.f_2) is a thin subinterface.
 */
package com.raizlabs.android.dbflow.structure;

public interface Model {

    boolean save();

    boolean update();

    boolean delete();
}
