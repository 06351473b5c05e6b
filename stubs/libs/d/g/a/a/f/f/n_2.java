/*
 * Stand-in for DBFlow 4: OperatorGroup under the minified name d.g.a.a.f.f.n_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.OperatorGroup.
 */
package d.g.a.a.f.f;

public class n_2 extends OperatorGroup {

    public n_2(boolean useParenthesis) {
        super(useParenthesis);
    }
}
