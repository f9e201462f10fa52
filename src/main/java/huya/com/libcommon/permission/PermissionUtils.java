/*
 * Permission helpers on the support library: a grant check over several permissions, the page that
 * allows drawing over other apps, and the toast shown when a settings page cannot be opened. The
 * overlay page is started for a result so the calling activity can check again in
 * onActivityResult.
 */
package huya.com.libcommon.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.R;
import huya.com.libcommon.utils.ToastUtil;

/**
 * Permission checks and the system pages that grant them.
 */
public class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    private PermissionUtils() {
    }

    /**
     * Whether every one of the permissions is granted.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // A null context counts as not granted; an empty permission list passes the loop and
        // counts as granted.
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            // The first permission that is not granted ends the check with false.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the system page where the app may be allowed to draw over other apps; the result
     * comes back to the activity with the request code.
     */
    public static void jumpToSystemApplyOverlayWindowPermissionPage(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            Intent intent;
            // From Android 6 the dedicated overlay page for this package opens; earlier versions
            // have no such page, so the app details page is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
            }
            // The result arrives in the activity's onActivityResult with requestCode; the grant
            // must be checked again there.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure to start the page is logged and shown as the jump-failed toast.
            KLog.error(TAG, "overlay permission page unavailable", e);
            showFailedToJumpToast();
        }
    }

    public static void showFailedToJumpToast() {
        // Shows the string resource, so the text follows the app's locale.
        ToastUtil.showShort(R.string.permission_jump_failed);
    }
}
