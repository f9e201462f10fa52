/*
 * Huawei variant of BaseRom for the floating-window permission. Below API 23 the check passes
 * outright under API 19 and otherwise uses checkOp(context, 24); from API 23 it defers to the base
 * check. Opening the permission page depends on the API level. Below 23 it picks a Huawei
 * system-manager screen by the ROM version code from RomPreferenceManager, with fallbacks for
 * SecurityException and ActivityNotFoundException and a toast when nothing started. Levels 23 to
 * 25 use the base page. From 26 it tries the Huawei permission manager and falls back to the base
 * page.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.romFloat.base.BaseRom;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class HuaWeiRom extends BaseRom {
    private static final String TAG = "HuaWeiRomFactory";
    /**
     * API level 26, used as the upper bound so that levels 23 to 25 take the base implementation.
     */
    private static final int ANDROID_VERSION_O = 26;

    public HuaWeiRom() {
    }

    @Override
    public boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || this.checkOp(context, 24);
        } else {
            return super.checkFloatPermission(context);
        }
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        // Example: SDK 24 is not below 23 but is below 26, so it goes to super; SDK 28 goes to
        // jumpHuaWeiPermissionManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            jumpApplyHuaWeiLowVersionPermission(activity, requestCode);
        } else if (Build.VERSION.SDK_INT < ANDROID_VERSION_O){
            super.jumpToSystemApplyPermission(activity, requestCode);
        } else {
            jumpHuaWeiPermissionManager(activity, requestCode);
        }
    }

    private void jumpApplyHuaWeiLowVersionPermission(Activity activity, int requestCode) {
        // Set only after a startActivityForResult call returns; the finally block shows the
        // failure toast when it stays false.
        boolean jumped = false;

        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
            String romVersionCode = RomPreferenceManager.getMobileRomVersionCode();
            // A null version code throws a plain Exception. The generic catch below logs it, and
            // finally shows the toast because jumped is still false.
            if (romVersionCode != null) {
                // Only the exact string "3.1" keeps the AddViewMonitorActivity component; any
                // other non-null code switches to NotificationManagmentActivity.
                if ("3.1".equals(romVersionCode)) {
                    activity.startActivityForResult(intent, requestCode);
                } else {
                    intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity"));
                    activity.startActivityForResult(intent, requestCode);
                }
                jumped = true;
            } else {
                throw new Exception("run applyPermission before romVersion is not null");
            }
        } catch (SecurityException e) {
            // On SecurityException it retries with the permission-manager main screen. If that
            // also fails, the error is only logged and the toast follows.
            try {
                Intent fallbackIntent = new Intent();
                fallbackIntent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity"));
                activity.startActivityForResult(fallbackIntent, requestCode);
                LogManager.e("HuaWeiRomFactory", e.getMessage());
                jumped = true;
            } catch (Exception fallbackException) {
                LogManager.e("HuaWeiRomFactory", fallbackException.getMessage());
            }
        } catch (ActivityNotFoundException e) {
            // When the target screen is missing, it falls back to the settings TabItem component.
            try {
                Intent fallbackIntent = new Intent();
                fallbackIntent.setComponent(new ComponentName("com.Android.settings", "com.android.settings.permission.TabItem"));
                activity.startActivityForResult(fallbackIntent, requestCode);
                e.printStackTrace();
                LogManager.d("HuaWeiRomFactory", e.getMessage());
                jumped = true;
            } catch (Exception fallbackException) {
                LogManager.e("HuaWeiRomFactory", fallbackException.getMessage());
            }
        } catch (Exception e) {
            LogManager.e("HuaWeiRomFactory", e.getMessage());
        } finally {
            // The toast is skipped for a null activity.
            if (!jumped && activity != null) {
                PermissionUtils.showFailedToJumpToast();
            }

        }

    }
    /**
     * 跳转华为权限管理页面，失败时回退到默认的系统页面
     */
    private void jumpHuaWeiPermissionManager(Activity activity,int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            // Any failure, including a missing activity, falls back to the base class's page.
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
