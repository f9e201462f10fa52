/*
 * A permission callback whose granted and denied methods forward along a chain of names. A call to
 * onGranted reaches onPermissionsGranted and then the interface method onPermissionGranted, which
 * does nothing. The denied methods form the same chain.
 */
package com.dallevex.omhcg.base.permission;

/**
 * Result of a permission request made through requestPermission. A caller overrides one pair of
 * the granted / denied methods (the screens use onGranted, onPermissionsGranted or
 * onPermissionGranted); each default hands on to the next name, so whichever is overridden runs.
 * A permission refused for good is reported as the single denied entry "neverAsk".
 */
public abstract class MCPermissionCallBack implements PermissionHandler.PermissionCallback {
    /**
     * Passed as the denied permission string when the request cannot be asked again.
     */
    public static final String NEVER_ASK = "neverAsk";

    public void onGranted(int requestCode, String... permissions) {
        onPermissionsGranted(requestCode, permissions);
    }

    public void onDenied(int requestCode, String... permissions) {
        onPermissionsDenied(requestCode, permissions);
    }

    public void onPermissionsGranted(int requestCode, String... permissions) {
        onPermissionGranted(requestCode, permissions);
    }

    public void onPermissionsDenied(int requestCode, String... permissions) {
        onPermissionDenied(requestCode, permissions);
    }

    /**
     * These interface methods end both chains; the empty bodies mean that an unoverridden result
     * is dropped.
     */
    @Override
    public void onPermissionGranted(int requestCode, String... permissions) {
    }

    @Override
    public void onPermissionDenied(int requestCode, String... permissions) {
    }
}
