/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Select): SELECT of the given
 * columns, or of every column when none is given.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select implements From.Head {

    private final IProperty[] properties;
    private boolean distinct;

    public Select(IProperty... properties) {
        this.properties = properties;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    @Override
    public void appendHead(StringBuilder query) {
        query.append("SELECT ");
        if (distinct) {
            query.append("DISTINCT ");
        }
        if (properties.length == 0) {
            query.append('*');
        }
        for (int i = 0; i < properties.length; i++) {
            query.append(i > 0 ? ", " : "").append(properties[i].getQuery());
        }
    }
}
