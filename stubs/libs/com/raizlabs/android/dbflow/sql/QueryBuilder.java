/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.QueryBuilder): the quoting rules of SQL
 * names.
 */
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    private static final String QUOTE = "`";

    public static boolean isQuoted(String name) {
        return name.length() > 1 && name.startsWith(QUOTE) && name.endsWith(QUOTE);
    }

    public static String quote(String name) {
        return QUOTE + name.replace(".", "`.`") + QUOTE;
    }

    /** Quotes a name with backticks unless it is "*" or quoted already. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !name.equals("*") && !isQuoted(name)) {
            return quote(name);
        }
        return name;
    }

    public static String stripQuotes(String name) {
        return name != null && isQuoted(name) ? name.replace(QUOTE, "") : name;
    }
}
