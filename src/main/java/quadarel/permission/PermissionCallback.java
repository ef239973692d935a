/*
 * Receives the outcome of a permission request: granted or denied.
 */
package quadarel.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
