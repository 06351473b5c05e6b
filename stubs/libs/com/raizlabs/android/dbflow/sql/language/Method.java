/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.Method): an SQL function used as
 * a selected column. Minified name: a = count.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import d.g.a.a.f.f.k_2;

public class Method implements d.g.a.a.f.f.w.a {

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

    public static k_2 count(IProperty... properties) {
        return new k_2("COUNT", properties);
    }

    public static k_2 a(IProperty... properties) {
        return count(properties);
    }

    @Override
    public String getQuery() {
        return query;
    }
}
