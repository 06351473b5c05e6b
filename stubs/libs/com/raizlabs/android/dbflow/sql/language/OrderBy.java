/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.OrderBy): one ORDER BY term,
 * ascending unless descending() is called. Minified names: static a(IProperty) = fromProperty,
 * a() = ascending, b() = descending.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import d.g.a.a.f.f.o_2;

public class OrderBy {

    private final IProperty column;
    private boolean ascending = true;

    protected OrderBy(IProperty column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public static o_2 fromProperty(IProperty property) {
        return new o_2(property, true);
    }

    public static o_2 a(IProperty property) {
        return fromProperty(property);
    }

    public o_2 ascending() {
        ascending = true;
        return (o_2) this;
    }

    public o_2 descending() {
        ascending = false;
        return (o_2) this;
    }

    public o_2 a() {
        return ascending();
    }

    public o_2 b() {
        return descending();
    }

    public String getQuery() {
        return column.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
