/*
 * Stand-in for DBFlow 4: Method under the minified name d.g.a.a.f.f.k_2 the code calls. A thin
 * alias: the implementation is com.raizlabs.android.dbflow.sql.language.Method.
 */
package d.g.a.a.f.f;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class k_2 extends com.raizlabs.android.dbflow.sql.language.Method {

    public k_2(String name, IProperty... arguments) {
        super(name, arguments);
    }
}
