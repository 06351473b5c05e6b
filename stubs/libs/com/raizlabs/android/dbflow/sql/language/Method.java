/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Method): an SQL function used as
 * a selected column.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {

    private final String query;

    protected Method(String name, IProperty... arguments) {
        StringBuilder builder = new StringBuilder(name).append('(');
        if (arguments.length == 0) {
            builder.append('*');
        }
        for (int i = 0; i < arguments.length; i++) {
            builder.append(i > 0 ? ", " : "").append(arguments[i].getQuery());
        }
        query = builder.append(')').toString();
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT", properties);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
