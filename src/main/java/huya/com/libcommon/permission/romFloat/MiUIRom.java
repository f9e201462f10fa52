/*
 * MIUI variant of BaseRom. The float check passes below API 19 and otherwise uses checkOp(context,
 * 24). Opening the permission page reads the ROM version code and dispatches to one of four
 * helpers for the codes "5" to "8". A null or unmatched code is only logged, so nothing opens and
 * no toast appears. Each helper first checks isIntentAvailable and shows the failure toast only
 * when starting the activity throws. V5 uses the standard app-details settings screen, V6 and V7
 * open the security-center AppPermissionsEditorActivity, and V8 opens PermissionsEditorActivity
 * with a package-only fallback.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.romFloat.base.BaseRom;
import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;

public class MiUIRom extends BaseRom {
    private static final String TAG = "XiaoMiRomFactory";

    public MiUIRom() {
    }

    @Override
    public boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || this.checkOp(context, 24);
    }

    @Override
    protected void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        // The code is compared as an exact string, so values such as "8.1" or "9" reach the final
        // else and open nothing.
        String romVersionCode = RomPreferenceManager.getMobileRomVersionCode();
        if (romVersionCode == null) {
            LogManager.d("XiaoMiRomFactory", "no version code");
        } else {
            if ("5".equals(romVersionCode)) {
                this.goToMiuiPermissionActivity_V5(activity, requestCode);
            } else if ("6".equals(romVersionCode)) {
                this.goToMiuiPermissionActivity_V6(activity, requestCode);
            } else if ("7".equals(romVersionCode)) {
                this.goToMiuiPermissionActivity_V7(activity, requestCode);
            } else if ("8".equals(romVersionCode)) {
                this.goToMiuiPermissionActivity_V8(activity, requestCode);
            } else {
                LogManager.d("XiaoMiRomFactory", "can not find the MIUI rom version, the current version code " + romVersionCode);
            }

        }
    }

    /**
     * Builds a "package:<name>" URI with Uri.fromParts, which tells the app-details settings
     * screen which app to show.
     */
    private void goToMiuiPermissionActivity_V5(Activity activity, int requestCode) {
        if (activity == null) {
            LogManager.d("XiaoMiRomFactory", "context can not be null");
        } else {
            String packageName = activity.getPackageName();
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", packageName, (String)null));
            // An intent that does not resolve is only logged, without a toast; the toast appears
            // only when the start itself throws.
            if (this.isIntentAvailable(intent, activity)) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    LogManager.e("XiaoMiRomFactory", e.getMessage());
                    PermissionUtils.showFailedToJumpToast();
                }
            } else {
                LogManager.e("XiaoMiRomFactory", "intent is not available!");
            }
        }
    }

    /**
     * Opens the explicit security-center editor component, passing this app's package as
     * extra_pkgname.
     */
    private void goToMiuiPermissionActivity_V6(Activity activity, int requestCode) {
        if (activity == null) {
            LogManager.d("XiaoMiRomFactory", "context can not be null");
        } else {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (this.isIntentAvailable(intent, activity)) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    LogManager.e("XiaoMiRomFactory", e.getMessage());
                    PermissionUtils.showFailedToJumpToast();
                }
            } else {
                LogManager.e("XiaoMiRomFactory", "Intent is not available!");
            }
        }
    }

    /**
     * Builds exactly the same intent as the V6 helper.
     */
    private void goToMiuiPermissionActivity_V7(Activity activity, int requestCode) {
        if (activity == null) {
            LogManager.d("XiaoMiRomFactory", "context can not be null");
        } else {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (this.isIntentAvailable(intent, activity)) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    LogManager.e("XiaoMiRomFactory", e.getMessage());
                    PermissionUtils.showFailedToJumpToast();
                }
            } else {
                LogManager.e("XiaoMiRomFactory", "Intent is not available!");
            }
        }
    }

    /**
     * Targets PermissionsEditorActivity rather than the AppPermissionsEditorActivity used for V6
     * and V7.
     */
    private void goToMiuiPermissionActivity_V8(Activity activity, int requestCode) {
        if (activity == null) {
            LogManager.d("XiaoMiRomFactory", "context can not be null");
        } else {
            Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", activity.getPackageName());
            if (this.isIntentAvailable(intent, activity)) {
                try {
                    activity.startActivityForResult(intent, requestCode);
                } catch (Exception e) {
                    LogManager.e("XiaoMiRomFactory", e.getMessage());
                    PermissionUtils.showFailedToJumpToast();
                }
            } else {
                // The fallback keeps the action and package but drops the class name, so any
                // matching activity in the security center can resolve.
                Intent packageIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                packageIntent.setPackage("com.miui.securitycenter");
                packageIntent.putExtra("extra_pkgname", activity.getPackageName());
                if (this.isIntentAvailable(packageIntent, activity)) {
                    try {
                        activity.startActivityForResult(packageIntent, requestCode);
                    } catch (Exception e) {
                        LogManager.e("XiaoMiRomFactory", e.getMessage());
                        PermissionUtils.showFailedToJumpToast();
                    }
                } else {
                    // A missing fallback is logged at debug level with no toast.
                    LogManager.d("XiaoMiRomFactory", "Intent is not available!");
                }
            }
        }
    }
}
