/*
 * QiKu variant of BaseRom. The float check passes below API 19 and otherwise uses checkOp(context,
 * 24). Navigation opens the stock settings app's Settings$OverlaySettingsActivity when the intent
 * resolves, and shows the failure toast when it does not resolve or when starting it throws.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.romFloat.base.BaseRom;

public class QiKuRom extends BaseRom {
    private static final String TAG = "QiKuRomFactory";

    public QiKuRom() {
    }

    @Override
    public boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || this.checkOp(context, 24);
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        // Unlike the other variants, an unresolved intent also shows the toast, and no base-class
        // fallback is tried.
        if (this.isIntentAvailable(intent, activity)) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                LogManager.e("QiKuRomFactory", e.getMessage());
                PermissionUtils.showFailedToJumpToast();
            }
        } else {
            LogManager.d("QiKuRomFactory", "can't open permission page");
            PermissionUtils.showFailedToJumpToast();
        }

    }
}
