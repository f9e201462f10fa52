/*
 * Overlay permission handling for Funtouch OS: the same check as OppoRom, through BaseRom's
 * checkOp from KitKat on. The jump opens the vivo permission manager's detail page for this
 * package and falls back to BaseRom's jump when that page cannot be started.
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
 * Funtouch OS before Android 6: the overlay switch lives in its permission manager.
 */
public class VivoRom extends BaseRom {
    private static final String TAG = "VivoRomFactory";

    @Override
    public boolean checkFloatPermission(Context context) {
        // Below KitKat the permission is treated as granted; from KitKat on, BaseRom's checkOp
        // decides.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || this.checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        // The extra key is the lowercase "packagename", unlike the key OppoRom uses, and it is
        // passed exactly as written.
        intent.putExtra("packagename", activity.getPackageName());
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        // Only a page that isIntentAvailable accepts is started; a start that throws is logged and
        // leads to the fallback.
        if (isIntentAvailable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
                return;
            } catch (Exception e) {
                LogManager.e(TAG, e.getMessage());
            }
        }
        // Fallback to BaseRom's jump whenever the vivo page did not start.
        super.jumpToSystemApplyPermission(activity, requestCode);
    }
}
