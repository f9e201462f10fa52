/*
 * Shows and hides one app-wide loading dialog held in static fields, so only one is tracked at a
 * time. show replaces any current dialog with a new full-screen, non-cancelable one and records
 * when it appeared. dismiss closes the dialog at once, while dismissDelayed keeps it on screen for
 * at least a second from that moment. A static listener, if set, hears back-key events from the
 * dialog.
 */
package com.dallevex.omhcg.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.base.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoadingDialog {
    private static Dialog dialog;
    private static Disposable dismissTask;
    private static long      showTimeMillis = 0;
    private static LoadingKeyEventListener keyEventListener;

    private static final int MIN_SHOW_MILLIS = 1000;

    public static void show(Activity context) {
        // Closing the old dialog first also cancels any pending delayed dismissal, which would
        // otherwise close the new dialog when it fires.
        dismiss();
        if (context.isFinishing()) {
            //当Activity结束了不需要显示Dialog了
            return;
        }
        dialog = new Dialog(context, R.style.DialogNoTitleNoDim);
        // Neither the back key nor an outside touch closes the dialog, so it stays until one of
        // the dismiss methods runs.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                LogUtils.tag("onKeyUp").d(keyCode);
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEventListener != null) {
                    keyEventListener.onKeyEvent(event);
                }
                // Returning false leaves the key unconsumed, yet the dialog still stays because it
                // is non-cancelable.
                return false;
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        if (context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.setContentView(R.layout.dialog_loading_land);
        } else {
            dialog.setContentView(R.layout.dialog_loading);
        }
        // The dialog window fills the screen in both width and height.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();
        // Start time for the minimum-show rule in dismissDelayed.
        showTimeMillis = System.currentTimeMillis();
    }

    public static void dismiss() {
        if (dismissTask != null && !dismissTask.isDisposed()) {
            dismissTask.dispose();
        }
        if (dialog != null) {
            if (dialog.isShowing()) {
                // Any exception from dismissing is swallowed, so the reference is still cleared
                // below.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }

            dialog = null;
        }
    }

    /**
     * The scheduled delay is the time left of the minimum show time. For example, shown 400 ms
     * ago gives a 600 ms delay. Past 1000 ms it dismisses at once, and the task then finds the
     * dialog already null.
     */
    public static void dismissDelayed() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - showTimeMillis > MIN_SHOW_MILLIS) {
            dismiss();
        }
        // Only one delayed dismissal is kept pending; a newer call replaces the older one.
        if (dismissTask != null && !dismissTask.isDisposed()) {
            dismissTask.dispose();
        }
        dismissTask = AndroidSchedulers.mainThread()
                .scheduleDirect(() -> {
                    // Rechecks for null because dismiss may already have run before the task
                    // fires.
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        dialog = null;
                    }
                }, Math.max(0, MIN_SHOW_MILLIS - (currentTimeMillis - showTimeMillis)), TimeUnit.MILLISECONDS);
    }

    public static void setKeyEventListener(LoadingKeyEventListener keyEventListener) {
        LoadingDialog.keyEventListener = keyEventListener;
    }

    /**
     * The argument is not compared; whatever listener is currently set gets cleared.
     */
    public static void clearKeyEventListener(LoadingKeyEventListener keyEventListener) {
        LoadingDialog.keyEventListener = null;
    }

    public interface LoadingKeyEventListener {
        void onKeyEvent(KeyEvent event);
    }


    // ---- names the callers use ----

    public static void showLoading(Activity context) {
        show(context);
    }

    public static void dismissLoading() {
        dismiss();
    }
}
