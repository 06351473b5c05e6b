/*
 * Stand-in for DBFlow 4: ConditionGroup, the older name of OperatorGroup the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.OperatorGroup.
 */
package com.raizlabs.android.dbflow.sql.language;

public class ConditionGroup extends OperatorGroup {

    protected ConditionGroup(boolean useParenthesis) {
        super(useParenthesis);
    }
}
