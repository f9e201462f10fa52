/*
 * Wraps a Dialog built from one layout whose title and negative button start hidden; chained
 * setters fill it and show opens it. dismissType is the state shared between the click handlers
 * and the dismiss listener: a button records its kind, then the Dialog's single dismiss callback
 * reports it, whatever closed the dialog. show resets it, so each showing starts as DISMISS_OTHER.
 */
package com.dallevex.niko.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonViewUtil;

/**
 * A confirm dialog with an optional title, a message (or a view of the caller's own), a positive
 * button and, when asked for, a negative one. Setters return the dialog for chaining. A button
 * tells the listener and closes the dialog; on close the listener hears how it was closed
 * (DISMISS_POSITIVE, DISMISS_NEGATIVE or DISMISS_OTHER). The dialog type is the caller's kind of
 * dialog.
 */
public class CommonDialog {
    public static final int DISMISS_OTHER = 0;
    public static final int DISMISS_POSITIVE = 1;
    public static final int DISMISS_NEGATIVE = 2;

    /**
     * Button and close callbacks of the dialog.
     */
    public interface NormalDialogListener {
        void onPositiveClick(View view);

        void onNegativeClick(View view);

        void onDismiss(int clickType);
    }

    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customContainer;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private NormalDialogListener listener;
    /**
     * Written by the button handlers and read by the dismiss listener; it stays DISMISS_OTHER for
     * back, an outside touch or dismiss().
     */
    private int dismissType = DISMISS_OTHER;
    private int dialogType;

    public CommonDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.niko_dialog_common);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        messageView = (TextView) dialog.findViewById(R.id.tv_message);
        customContainer = (FrameLayout) dialog.findViewById(R.id.fl_custom_container);
        negativeButton = (TextView) dialog.findViewById(R.id.btn_negative);
        positiveButton = (TextView) dialog.findViewById(R.id.btn_positive);
        titleView.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the listener runs, so even if the listener closes the dialog itself,
                // onDismiss reports DISMISS_POSITIVE.
                dismissType = DISMISS_POSITIVE;
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                // If the listener already closed the dialog, isShowing is false and no second
                // dismiss happens.
                dismissIfInvalid();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissType = DISMISS_NEGATIVE;
                if (listener != null) {
                    listener.onNegativeClick(v);
                }
                dismissIfInvalid();
            }
        });
        // The one place onDismiss is called, so every way of closing ends here with the recorded
        // dismissType.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss(dismissType);
                }
            }
        });
    }

    public CommonDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public CommonDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public CommonDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    public CommonDialog setNegativeText(String text) {
        negativeButton.setText(text);
        // Setting text also shows the button; a later setShowNegative(false) hides it again, so
        // whichever of the two calls comes last wins.
        negativeButton.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog setShowNegative(boolean show) {
        negativeButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public CommonDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Shows the view instead of the message and the buttons; the view brings its own.
     */
    public CommonDialog setContentView(View view) {
        customContainer.removeAllViews();
        // addView throws when the view already has a parent, so the view is detached from its old
        // parent first; the view must not be null.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        customContainer.addView(view);
        customContainer.setVisibility(View.VISIBLE);
        // With the built-in buttons hidden, nothing sets dismissType, so onDismiss reports
        // DISMISS_OTHER for every close.
        dialog.findViewById(R.id.ll_default_content).setVisibility(View.GONE);
        return this;
    }

    public CommonDialog setNormalDialogListener(NormalDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Not shown once the activity is finishing.
     */
    public CommonDialog show() {
        // isValidActivity answers true for a gone (null, finishing or destroyed) activity.
        if (!CommonViewUtil.isValidActivity(activity)) {
            // Reset so a reused dialog last closed by a button does not report that button when it
            // is next closed by back.
            dismissType = DISMISS_OTHER;
            dialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Closes the dialog if it is showing and its activity is still alive (closing over a dead
     * window would throw).
     */
    public void dismissIfInvalid() {
        // Uses the same isValidActivity test as show, and acts only while the dialog is showing.
        if (dialog.isShowing() && !CommonViewUtil.isValidActivity(activity)) {
            dialog.dismiss();
        }
    }
}
