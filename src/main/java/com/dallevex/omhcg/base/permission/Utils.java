/*
 * Tells whether a refused permission can still be asked for, using PermissionHandler's grant check
 * and the system's rationale flag.
 */
package com.dallevex.omhcg.base.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Permission helpers.
 */
public class Utils {

    /**
     * True when the permission is not held and the system will not ask for it again (the user
     * chose "don't ask again"), so only the app settings can grant it.
     */
    public static boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        if (activity == null) {
            return false;
        }
        // The rationale flag is also false for a permission never requested, so the answer is
        // meaningful after a denial, where onRequestPermissionsResult uses it.
        return !PermissionHandler.hasPermission(activity, permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
