/*
 * Stand-in for DBFlow 4: OperatorGroup under the name d.g.a.a.f.f.OperatorGroup the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.OperatorGroup.
 */
package d.g.a.a.f.f;

public class OperatorGroup extends com.raizlabs.android.dbflow.sql.language.ConditionGroup {

    protected OperatorGroup(boolean useParenthesis) {
        super(useParenthesis);
    }
}
