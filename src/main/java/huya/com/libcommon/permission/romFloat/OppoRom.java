/*
 * Overlay permission handling for ColorOS. The check passes below KitKat and otherwise uses
 * BaseRom's checkOp with OP_SYSTEM_ALERT_WINDOW. The jump tries the ColorOS floating-window list
 * first and falls back to BaseRom's own jump when it cannot be started.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * ColorOS: the overlay switch lives in its security centre.
 */
public class OppoRom extends BaseRom {
    private static final String TAG = "OppoRomFactory";

    @Override
    public boolean checkFloatPermission(Context context) {
        // Below KitKat the permission is treated as granted without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || this.checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // The package goes along under the "packageName" extra key.
        intent.putExtra("packageName", activity.getPackageName());
        intent.setComponent(new ComponentName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"));
        // The ColorOS page is started only when isIntentAvailable accepts it; the result returns
        // to the activity under requestCode.
        if (isIntentAvailable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
                return;
            } catch (Exception e) {
                LogManager.e(TAG, e.getMessage());
            }
        }
        // Reached when the page is not available or starting it threw, so the user still gets
        // BaseRom's page.
        super.jumpToSystemApplyPermission(activity, requestCode);
    }
}
