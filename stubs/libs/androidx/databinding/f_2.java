/*
 * Stand-in for androidx.databinding.DataBindingUtil under the name part of the code uses:
 * f_2.a(view) = bind(view), f_2.a() = getDefaultComponent(); the work is DataBindingUtil's.
 */
package androidx.databinding;

public class f_2 extends DataBindingUtil {
    private f_2() {
    }
}
