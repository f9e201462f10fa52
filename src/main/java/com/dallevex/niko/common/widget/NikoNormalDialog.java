/*
 * Wraps a Dialog built from one layout, with the title and close icon hidden at first; chained
 * setters fill it before show. Each button tells the listener first and then calls dismiss, while
 * the close icon only calls dismiss. The Dialog's dismiss callback is the single place onDismiss2
 * runs, so it follows every close but does not say which way the dialog was closed.
 */
package com.dallevex.niko.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;

/**
 * The niko confirm dialog: an optional title, a message, a negative and a positive button and an
 * optional close icon. Every setter returns the dialog so calls can be chained before show().
 * A button press first tells the listener, then closes the dialog; every way of closing (buttons,
 * close icon, back, outside touch) ends in the listener's onDismiss2.
 */
public class NikoNormalDialog {

    /**
     * Button and dismiss callbacks of the dialog.
     */
    public interface Listener {
        void onPositiveClick(View view);

        void onNegativeClick(View view);

        void onDismiss2();
    }

    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final ImageView closeView;
    /**
     * May be null; the buttons and the close icon still close the dialog.
     */
    private Listener listener;

    public NikoNormalDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.niko_dialog_normal);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        messageView = (TextView) dialog.findViewById(R.id.tv_message);
        negativeButton = (TextView) dialog.findViewById(R.id.btn_negative);
        positiveButton = (TextView) dialog.findViewById(R.id.btn_positive);
        closeView = (ImageView) dialog.findViewById(R.id.iv_close);
        titleView.setVisibility(View.GONE);
        closeView.setVisibility(View.GONE);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onNegativeClick(v);
                }
                // Runs after the listener, which still sees the dialog open; if the listener
                // already closed it, the isShowing check in dismiss makes this do nothing.
                dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon has no callback of its own; the caller hears only onDismiss2.
                dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss2();
                }
            }
        });
    }

    public NikoNormalDialog setTitle(String title) {
        titleView.setText(title);
        // An empty or null title keeps the title row hidden.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public NikoNormalDialog setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public NikoNormalDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public NikoNormalDialog setMessageColor(int color) {
        messageView.setTextColor(color);
        return this;
    }

    public NikoNormalDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    public NikoNormalDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public NikoNormalDialog setNegativeVisible(boolean visible) {
        negativeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public NikoNormalDialog setCloseVisible(boolean visible) {
        closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * False keeps the dialog open on back (and so also on an outside touch).
     */
    public NikoNormalDialog setCancelableOnBack(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NikoNormalDialog setCancelableOnTouchOutside(boolean cancelable) {
        // On Android, true here also makes the dialog cancelable, so setCancelableOnBack(false)
        // has to come after this call to keep back blocked.
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public NikoNormalDialog setCancelOnTouchOutside(boolean cancelable) {
        // Same as setCancelableOnTouchOutside.
        return setCancelableOnTouchOutside(cancelable);
    }

    public NikoNormalDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Not shown once the activity is finishing (the window would leak).
     */
    public NikoNormalDialog show() {
        // With a null or finishing activity the call does nothing and the dialog stays hidden.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        // A dialog that is not showing is not dismissed again, so repeated calls, such as the
        // listener's and then the button handler's, are harmless.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
