/*
 * Keeps one application-wide loading dialog with a looping animation in static fields. show builds
 * and displays it unless one is already showing, and hide stops the animation and dismisses it.
 * The shown dialog is cancelable and calls hide from its cancel and dismiss listeners, so closing
 * it by either path clears the static references. Both show and hide run inside try/catch, and
 * failures are only logged.
 */
package com.dallevex.niko.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.airbnb.lottie.LottieDrawable;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

public class LoadingDialog {

    private static final String TAG = "LoadingDialog";
    private static Dialog dialog;
    private static NiMoAnimationView animationView;

    public static void show(Context context) {
        // A Dialog needs an activity context, so any other context is silently ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        show(context, false);
    }

    public static void show(Context context, boolean fullScreen) {
        if (!(context instanceof Activity)) {
            return;
        }
        showInternal(context, true,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        hide();
                    }
                },
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        hide();
                    }
                }, fullScreen);
    }

    public static void showInternal(Context context, boolean isCancelable, DialogInterface.OnCancelListener cancelListener,
                                    DialogInterface.OnDismissListener dismissListener, boolean isFullScreen) {

        try {
            // A second show while one is visible does nothing and keeps the first dialog.
            if (dialog != null && dialog.isShowing()) {
                return;
            }

            // A dialog that exists but is not showing was left over from an earlier show; it and
            // its animation are dropped before a new one is built.
            if (null != dialog) {
                dialog.dismiss();
                dialog = null;
            }

            if (null != animationView) {
                if (animationView.isAnimating()) {
                    animationView.cancelAnimation();
                }
                animationView = null;
            }

            View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading_layout, null);
            dialog = new Dialog(context, R.style.dialog);
            if (isFullScreen) {
                // Full-screen mode stretches the window to match its parent in both directions
                // before the content is set.
                dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            dialog.setContentView(view);
            animationView = (NiMoAnimationView) view.findViewById(R.id.dialog_loading_lottie_view);

            dialog.setCancelable(isCancelable);
            // A back press cancels the dialog when it is cancelable, but touches outside it never
            // do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(cancelListener);
            dialog.setOnDismissListener(dismissListener);

            dialog.show();

            animationView.setAnimation("anim/nikoloading/niko_common_loading.json");
            // Repeats until hide cancels the animation.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            animationView.playAnimation();
        } catch (Exception e) {
            KLog.error(TAG, "show exception :" + e.getMessage());
        }
    }

    /**
     * Tolerates repeat calls, including those from the dialog's own listeners after dismiss: once
     * the fields are null, it only resets animationView.
     */
    public static void hide() {
        try {
            if (null != animationView && animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView = null;

            if (null != dialog && dialog.isShowing()) {
                Activity owner = dialog.getOwnerActivity();
                // If the owning activity is already finishing, the reference is dropped without
                // calling dismiss.
                if (owner != null && owner.isFinishing()) {
                    dialog = null;
                    return;
                }

                if (null != dialog) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "hide exception :" + e.getMessage());
        }
    }
}
