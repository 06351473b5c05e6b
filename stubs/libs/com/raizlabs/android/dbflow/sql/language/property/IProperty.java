/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.property.IProperty): something
 * that can be selected or ordered by: a column or a function of columns.
 */
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The SQL of the column, backtick-quoted. */
    String getQuery();
}
