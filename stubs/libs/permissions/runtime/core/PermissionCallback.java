// Stand-in for Nammu's PermissionCallback under the invented name some screens use: the same
// callback as o.a.a.b.
package permissions.runtime.core;

public interface PermissionCallback extends o.a.a.b {
    void onGranted();

    void onDenied();

    @Override
    default void b() {
        onGranted();
    }

    @Override
    default void a() {
        onDenied();
    }
}
