// Stand-in for Nammu (runtime permission helper) under the invented name some screens use: the
// same helper as o.a.a.a, which does the work.
package permissions.runtime.core;

import android.app.Activity;

public class Permissions {

    public static boolean isGranted(String permission) {
        return o.a.a.a.a(permission);
    }

    public static void request(Activity activity, String permission, PermissionCallback callback) {
        o.a.a.a.a(activity, permission, callback);
    }
}
