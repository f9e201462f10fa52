/*
 * Bridge-activity delegate that shows the outcome of an update check as a dialog over the host
 * activity. On create it reads an APK size from the intent. A positive size shows a dialog with
 * the size in megabytes and Install and Cancel buttons; otherwise it shows a failure dialog with
 * one confirm button. Install opens the market detail page for the game assistant package through
 * AppUpdateManager. Install, the other buttons and cancelling the dialog each finish the host
 * activity. The remaining lifecycle callbacks do nothing, and the request code is 0.
 */
package com.huawei.hms.jos.games.maneger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.huawei.hms.activity.IBridgeActivityDelegate;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.text.DecimalFormat;

/**
 * check game cove update dialog
 */

public class UpdateDelegate implements IBridgeActivityDelegate {

    private static final String TAG = "UpdateDelegate";

    /**
     * Bytes per megabyte (1048576), used to turn the APK size into MB for the message.
     */
    private static final int ONE_MB = 1024 * 1024;

    /**
     * Formats the megabyte figure with exactly two decimal places.
     */
    private static final String PATTERN = "0.00";

    private AlertDialog alertDialog;

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        // If the activity is unusable or has no intent, no dialog is shown and the activity is
        // left as it is.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        int size = 0;
        try {
            // The size is read; a positive size shows the success dialog, otherwise the failed dialog.
            size = intent.getIntExtra("app_assistant_apk_size", 0);
        } catch (Exception e) {
            // A failed read leaves size at 0, so the failure dialog is shown.
            HMSLog.e(TAG, "get AppAssistant_apk_size exception");
        }
        if (size > 0) {
            showUpdateSuccessDialog(activity, size);
            return;
        }
        showUpdateFailedDialog(activity);
    }

    private void showUpdateSuccessDialog(final Activity activity, float size) {
        int rstId = ResourceLoaderUtil.getStringId("hms_game_check_update_success_content");

        DecimalFormat df = new DecimalFormat(PATTERN);
        // size arrives as a float, so the division keeps the fraction. For example, 1572864 bytes
        // / 1048576 = 1.5, which formats as "1.50".
        String mbSize = df.format(size / ONE_MB);
        // The localized message is a format string, and the megabyte text fills its argument.
        String msg = activity.getResources().getString(rstId, mbSize);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(msg);

        int installBtnStrId = ResourceLoaderUtil.getStringId("c_buoycircle_install");
        alertDialogBuilder.setPositiveButton(installBtnStrId, new DialogPositiveButtonListener(activity));

        int cancelBtnStrId = ResourceLoaderUtil.getStringId("c_buoycircle_cancel");
        alertDialogBuilder.setNegativeButton(cancelBtnStrId, new DialogNegativeButtonListener(activity, alertDialog));
        alertDialogBuilder.setOnCancelListener(new DialogOnCancelListener(activity));
        // The dialog is kept in a field, and each show call overwrites the previous one.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void showUpdateFailedDialog(final Activity activity) {
        int msgId = ResourceLoaderUtil.getStringId("hms_game_check_update_failed_content");

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage(msgId);
        int cancelBtnStrId = ResourceLoaderUtil.getStringId("c_buoycircle_confirm");
        // The single confirm button reuses the negative-button listener, so pressing it closes the
        // dialog and finishes the activity.
        alertDialogBuilder.setPositiveButton(cancelBtnStrId, new UpdateDelegate.DialogNegativeButtonListener(activity, alertDialog));
        alertDialogBuilder.setOnCancelListener(new DialogOnCancelListener(activity));
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onBridgeActivityDestroy() {

    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {

    }

    @Override
    public void onBridgeConfigurationChanged() {

    }

    @Override
    public int getRequestCode() {
        return 0;
    }

    private static class DialogPositiveButtonListener implements DialogInterface.OnClickListener {

        private final Activity activity;

        public DialogPositiveButtonListener(Activity activity) {

            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The market page is opened before the activity state is checked, so the jump is tried
            // even when the activity is already finishing.
            AppUpdateManager.get().jumpToAppDetail("com.huawei.gameassistant");

            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.finish();
        }
    }

    private static class DialogNegativeButtonListener implements DialogInterface.OnClickListener {

        private final Activity activity;

        private final AlertDialog alertDialog;

        public DialogNegativeButtonListener(Activity activity, AlertDialog alertDialog) {

            this.activity = activity;
            this.alertDialog = alertDialog;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // If the activity is already finishing or destroyed, the click does nothing, and the
            // dialog is not cancelled either.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (alertDialog != null) {
                alertDialog.cancel();
            }
            activity.finish();
        }
    }

    private static class DialogOnCancelListener implements DialogInterface.OnCancelListener {

        private final Activity activity;

        public DialogOnCancelListener(Activity activity) {

            this.activity = activity;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Runs when the dialog is cancelled, for example with the back key. A live activity is
            // finished so that it does not stay on screen without a dialog.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            activity.finish();
        }
    }
}
