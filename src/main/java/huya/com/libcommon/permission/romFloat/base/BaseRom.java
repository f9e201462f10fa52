/*
 * Provides the default overlay ("draw over other apps") permission handling that per-ROM
 * subclasses build on. checkFloatPermission asks the platform directly. applyFloatPermission can
 * show a confirm dialog first, then opens the settings page through jumpToSystemApplyPermission,
 * which subclasses can override. The request code picks the dialog, and both dialogs report
 * through onButtonClicked, which forwards the choice and stores a dialog state in
 * PermissionApplyState. isIntentAvailable and checkOp are helpers for subclasses that probe vendor
 * settings screens or query app ops.
 */
package huya.com.libcommon.permission.romFloat.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import java.util.List;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.romFloat.manager.IRomManager;
import huya.com.libcommon.permission.romFloat.state.PermissionApplyState;
import huya.com.libcommon.permission.romFloat.widget.FloatingPermissionDialog;
import huya.com.libcommon.permission.romFloat.widget.LeaveLivingRoomPermissionDialog;
import huya.com.libcommon.utils.ReflectUtil;
import huya.com.libcommon.view.ui.BaseActivity;

/**
 * ROM 处理的基类，核心方法，所有的Rom都会用到。
 */
public class BaseRom implements IRomPermissionVersionKey {

    private static final String TAG = "BaseRom";

    /**
     * Op code that subclasses hand to checkOp; it is passed unchanged as the op argument of the
     * hidden AppOpsManager.checkOp.
     */
    protected static final int OP_SYSTEM_ALERT_WINDOW = 24;

    /**
     * 检测悬浮窗口权限: 判断是否开启，未能开启则返回false
     * 因为 android VERSION_CODES.M 之前都是默认返回true, 这个方法可以检测悬浮窗口权限
     */
    @Override
    public boolean checkFloatPermission(Context context) {
        // The short-circuit keeps Settings.canDrawOverlays, which exists only from API 23, from
        // being called on older devices.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * 申请悬浮窗权限，showDialog 为 true 时先弹出确认对话框
     */
    @Override
    public void applyFloatPermission(final Activity activity, final int requestCode, final boolean showDialog,
                                     final FloatExtraInfoBean floatExtraInfoBean) {
        // When showDialog is true, floatExtraInfoBean must not be null, because showConfirmDialog
        // and the callback both write to it; the no-dialog branch never touches it.
        if (showDialog) {
            showConfirmDialog(activity, requestCode, floatExtraInfoBean, new OnConfirmResult() {
                @Override
                public void confirmResult(boolean confirm) {
                    if (confirm) {
                        floatExtraInfoBean.setApplyPermission(true);
                        jumpToSystemApplyPermission(activity, requestCode);
                    } else {
                        // A refusal inside a BaseActivity marks the bean as a forced channel exit
                        // from PERMISSION_DIALOG and closes the activity through onBackPressed
                        // with force-finish set. Other Activity types only get the log line.
                        if (activity instanceof BaseActivity) {
                            floatExtraInfoBean.setApplyPermission(false);
                            BaseActivity baseActivity = (BaseActivity) activity;
                            baseActivity.setForceFinish(true);
                            floatExtraInfoBean.setForceExitChannel(true);
                            floatExtraInfoBean.setForceCloseFrom(FloatExtraInfoBean.PERMISSION_DIALOG);
                            baseActivity.onBackPressed();
                        }
                        LogManager.d(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                    }
                }
            });
        } else {
            jumpToSystemApplyPermission(activity, requestCode);
        }

    }

    /**
     * Subclasses override this to open a vendor permission screen; the default hands the activity
     * and requestCode to PermissionUtils.
     */
    protected void jumpToSystemApplyPermission(final Activity activity, final int requestCode) {
        PermissionUtils.jumpToSystemApplyOverlayWindowPermissionPage(activity, requestCode);
    }

    /**
     * 查找当前系统中是否有可以处理该 Intent 的 Activity
     *
     * @param intent 需要解析的Intent
     * @return 有可处理的 Activity 则返回true, 否则返回false
     */
    protected boolean isIntentAvailable(Intent intent, Context context) {
        if (intent == null) {
            return false;
        }

        try {
            // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the
            // ones startActivity can reach. Any exception from the query is logged and counts as
            // not available.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            return activities.size() > 0;
        } catch (Exception e) {
            LogManager.e(TAG, e.getMessage());
            return false;
        }
    }

    private void showConfirmDialog(final Context context, final int requestCode, FloatExtraInfoBean bean, final OnConfirmResult result) {
        // The apply flag is reset before any dialog appears, so it stays false unless the confirm
        // path sets it. It also stays false if the dialog is never shown.
        bean.setApplyPermission(false);

        // Example: REQUEST_INSIDE_APP (10001) shows the live-room dialog, while 10002 or any other
        // code falls through to the cover-image dialog.
        if (requestCode == IRomManager.REQUEST_INSIDE_APP) {
            onLiveRoomFloatingPermissionTipShow(context, requestCode, result);
        } else {
            onDefaultFloatingPermissionTipShow(context, bean, result);
        }

    }

    private void onDefaultFloatingPermissionTipShow(Context context, FloatExtraInfoBean bean, final OnConfirmResult result) {
        String url = "";
        if (bean != null) {
            url = bean.getCoverPhotoUrl();
        }
        final FloatingPermissionDialog dialog = FloatingPermissionDialog.newInstance();
        Bundle bundle = dialog.getArguments();
        // The cover URL is written into the fragment arguments, and a Bundle is created if
        // newInstance supplied none. onImageUrlChanged is called only after the argument is in
        // place.
        if (bundle == null) {
            bundle = new Bundle();
            bundle.putString("floating_permission_cover_url", url);
            dialog.setArguments(bundle);
        } else {
            bundle.putString("floating_permission_cover_url", url);
        }
        dialog.onImageUrlChanged();
        dialog.setOnIgnoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore reports false with state 0 and confirm reports true with state 1, and
                // each listener dismisses the dialog after reporting.
                onButtonClicked(result, false, 0);
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onButtonClicked(result, true, 1);
                dialog.dismiss();
            }
        });
        // The dialog appears only for an Activity context that is not finishing. If it does not
        // appear, the callback never fires.
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show(activity);
            }
        }
    }

    private void onLiveRoomFloatingPermissionTipShow(Context context, int requestCode, final OnConfirmResult result) {
        LeaveLivingRoomPermissionDialog.getInstance(context, new LeaveLivingRoomPermissionDialog.OnPermissionTipListener() {
            @Override
            public void onIgnoreClicked(View view) {
                onButtonClicked(result, false, 0);
            }

            @Override
            public void onAgreeClicked(View view) {
                onButtonClicked(result, true, 1);
            }
        }).show();

    }

    /**
     * The callback runs before the state is stored. Anything started from confirmResult, such as
     * the settings jump, still sees the previous PermissionApplyState value.
     */
    private void onButtonClicked(final OnConfirmResult result, boolean isConfirm, int validate) {
        result.confirmResult(isConfirm);
        PermissionApplyState.setDialogState(validate);
    }

    /**
     * Google 隐藏的 API. android 允许应用申请一些系统权限, 通过这个接口去查看是否有对应的权限
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected boolean checkOp(Context context, int op) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // Outside an incoming binder call, Binder.getCallingUid returns this process's own
                // UID. Only MODE_ALLOWED gives true; any other mode, a reflection failure, or API
                // below 19 gives false.
                return (int) ReflectUtil.invoke(manager, "checkOp", op, Binder.getCallingUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                LogManager.e(TAG, e.getMessage());
            }
        } else {
            LogManager.d(TAG, "Below API 19 cannot invoke!");
        }
        return false;
    }

    private interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }
}
