/*
 * Meizu variant of BaseRom. The float check passes outright below API 23 and otherwise uses
 * checkOp(context, 24). The permission page is opened through the Meizu security app's SHOW_APPSEC
 * action with the app's package name, and the base page is used if starting it throws.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

public class MeiZuRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        return  Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.checkOp(context, 24);
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        // A null activity returns silently, with no fallback and no toast.
        if (activity == null) {
            return;
        }
        try {
            Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName",activity.getPackageName());
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
