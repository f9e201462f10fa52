/*
 * Keeps Android runtime-permission checks and requests in one place. A request that finds
 * everything already held answers at once through its callback. Otherwise the callback waits in
 * the static PENDING map under its request code while the system asks the user.
 * onRequestPermissionsResult, called with that same code, takes the callback out and reports
 * granted, denied with the refused names, or never-ask.
 */
package com.dallevex.omhcg.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: the checks, and the requests of BaseActivity / BaseFragment with their
 * callbacks kept by request code until the result arrives.
 */
public class PermissionHandler {
    /**
     * Waiting callbacks by request code, shared by all activities and fragments. A second request
     * with the same code replaces the first callback before its result arrives, so only the later
     * one is answered.
     */
    private static final SparseArray<MCPermissionCallBack> PENDING = new SparseArray<>();

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty permission list skips the loop and counts as held, so requesting nothing reports
     * granted at once.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reports granted at once when every permission is held, else asks the system.
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, MCPermissionCallBack callBack) {
        if (activity == null) {
            return;
        }
        if (hasPermissions(activity, permissions)) {
            if (callBack != null) {
                callBack.onGranted(requestCode, permissions);
            }
            return;
        }
        // Stored before asking so the entry exists when the result returns. A null callback is
        // stored too, and its result is then dropped.
        PENDING.put(requestCode, callBack);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String[] permissions, MCPermissionCallBack callBack) {
        if (fragment == null || fragment.getActivity() == null) {
            return;
        }
        if (hasPermissions(fragment.getActivity(), permissions)) {
            if (callBack != null) {
                callBack.onGranted(requestCode, permissions);
            }
            return;
        }
        PENDING.put(requestCode, callBack);
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Hands the system's answer to the waiting callback: granted when all were granted, else
     * denied with the refused permissions, or with "neverAsk" when one of them may not be asked
     * again.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        MCPermissionCallBack callBack = PENDING.get(requestCode);
        if (callBack == null) {
            return;
        }
        // The entry is removed before reporting, so a callback that starts a new request with the
        // same code keeps its new entry.
        PENDING.remove(requestCode);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as refused. Example: permissions {CAMERA,
            // RECORD_AUDIO} with results {GRANTED, DENIED} leave denied = {RECORD_AUDIO}.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array, as delivered when a request is interrupted, is not taken as
        // granted; it falls through to onDenied with an empty array.
        if (denied.isEmpty() && permissions.length > 0) {
            callBack.onGranted(requestCode, permissions);
            return;
        }
        for (String permission : denied) {
            // The first refused permission that may not be asked again turns the whole answer into
            // NEVER_ASK, and the other refused names are not passed on.
            if (activity != null && Utils.isPermissionPermanentlyDenied(activity, permission)) {
                callBack.onDenied(requestCode, MCPermissionCallBack.NEVER_ASK);
                return;
            }
        }
        callBack.onDenied(requestCode, denied.toArray(new String[0]));
    }

    /**
     * Results of a permission request.
     */
    public interface PermissionCallback {
        /**
         * Both results default to doing nothing, so an implementer overrides only the one it
         * needs.
         */
        default void onPermissionGranted(int requestCode, String... permissions) {
        }

        default void onPermissionDenied(int requestCode, String... permissions) {
        }
    }
}
