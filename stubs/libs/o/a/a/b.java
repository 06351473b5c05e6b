// Stand-in for Nammu's PermissionCallback, minified name o.a.a.b.
package o.a.a;

public interface b {
    /** permissionGranted */
    void b();

    /** permissionRefused */
    void a();
}
