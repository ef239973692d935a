/*
 * Reports a permission request's outcome as either granted or denied.
 */
package quadarel.permission2;

public interface PermissionCallback {
    void onGranted();
    void onDenied();
}
