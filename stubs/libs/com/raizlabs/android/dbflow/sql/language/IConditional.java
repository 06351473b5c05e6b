/*
 * Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.sql.language.IConditional): a column that can
 * stand on the right side of a condition (eq(otherColumn)).
 */
package com.raizlabs.android.dbflow.sql.language;

public interface IConditional {

    /**
     * Only getQuery is declared in this stub, unlike DBFlow, whose IConditional also declares eq,
     * like, in and the other condition builders.
     */
    String getQuery();
}
