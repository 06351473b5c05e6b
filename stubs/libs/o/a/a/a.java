// Stand-in for Nammu (runtime permission helper), minified name o.a.a.a: asks the framework whether
// a permission is granted, requests it from an activity and calls the callback back with the answer.
package o.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class a {

    private static final int FIRST_REQUEST_CODE = 0x4e41;

    private static Context context;
    private static final SparseArray<b> pending = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    /** init(context) */
    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** checkPermission(permission) */
    public static boolean a(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** askForPermission(activity, permission, callback): answers at once when already granted. */
    public static void a(Activity activity, String permission, b callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.b();
            return;
        }
        int requestCode = nextRequestCode++;
        pending.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    /** onRequestPermissionsResult: hands the answer to the callback of that request. */
    public static void a(int requestCode, String[] permissions, int[] grantResults) {
        b callback = pending.get(requestCode);
        if (callback == null) return;
        pending.remove(requestCode);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.b();
        } else {
            callback.a();
        }
    }
}
