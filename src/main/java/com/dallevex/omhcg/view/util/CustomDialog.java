/*
 * Builds a confirm dialog on a fixed layout, with its colours picked once in the constructor from
 * the light flag. Both button listeners lead into onButton, which closes the dialog first when
 * autoDismiss is set and then passes the result code to the callback. The title and message
 * setters hide their views for null or empty text, so the dialog shows only the parts that were
 * set. A custom view takes the message's place.
 */
package com.dallevex.omhcg.view.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import io.reactivex.functions.Consumer;

/**
 * The app's confirm dialog: a title, a message or a custom view, and cancel / confirm buttons. The
 * callback gets 1 for confirm and 0 for cancel; with auto dismiss (the default) a button press also
 * closes the dialog. A light dialog has a light background, the default a dark one; the colour
 * resource (if any) paints the confirm button's text.
 */
public class CustomDialog extends Dialog {
    public static final int RESULT_CANCEL = 0;
    public static final int RESULT_CONFIRM = 1;

    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customContainer;
    private final TextView cancelButton;
    private final TextView confirmButton;
    private Consumer<Integer> callback;
    private boolean autoDismiss = true;

    public CustomDialog(Context context) {
        this(context, false);
    }

    public CustomDialog(Context context, boolean light) {
        super(context, R.style.BasePermissionDialog);
        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_custom);
        View root = findViewById(R.id.dialog_root);
        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.dialog_message);
        customContainer = (FrameLayout) findViewById(R.id.dialog_custom_container);
        cancelButton = (TextView) findViewById(R.id.btn_cancel);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        // The light flag picks the background and the text colour together, so the pair always
        // matches. The confirm button's text keeps its layout colour unless setColorRes changes
        // it.
        int background = context.getResources().getColor(light ? R.color.base_dialog_bg : R.color.base_dialog_dark_bg);
        int text = context.getResources().getColor(light ? R.color.base_dialog_text : R.color.base_dialog_dark_text);
        root.setBackgroundColor(background);
        titleView.setTextColor(text);
        messageView.setTextColor(text);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(RESULT_CANCEL);
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton(RESULT_CONFIRM);
            }
        });
    }

    private void onButton(int result) {
        // The dialog is already closed when the callback runs. With autoDismiss false the dialog
        // stays open, and the caller has to dismiss it.
        if (autoDismiss) {
            dismiss();
        }
        if (callback != null) {
            // Consumer.accept is declared to throw Exception. A failing callback is printed and
            // swallowed, so the click handler does not crash and the dialog stays dismissed.
            try {
                callback.accept(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setCallback(Consumer<Integer> callback) {
        this.callback = callback;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routed through setTitleText because the window has no title feature, and an empty title
        // hides the view.
        setTitleText(title == null ? null : title.toString());
    }

    @Override
    public void setTitle(int titleId) {
        // A resource id of 0 means no title and hides the view instead of looking up resource 0.
        setTitleText(titleId == 0 ? null : getContext().getString(titleId));
    }

    public void setTitleText(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessageText(String message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setMessageRes(int messageId) {
        setMessageText(messageId == 0 ? null : getContext().getString(messageId));
    }

    /**
     * Shows the view in place of the message.
     */
    public void setCustomView(View view) {
        // The container is cleared first, so at most one custom view is ever shown. Passing null
        // only empties the container and leaves the message view's visibility as it was.
        customContainer.removeAllViews();
        if (view != null) {
            // addView throws for a view that still has a parent, so the view is detached from its
            // old parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            customContainer.addView(view);
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * Colour resource of the confirm button's text; 0 keeps the default.
     */
    public void setColorRes(int colorRes) {
        if (colorRes != 0) {
            confirmButton.setTextColor(getContext().getResources().getColor(colorRes));
        }
    }

    /**
     * A single-button dialog: only confirm is shown.
     */
    public void setConfirmOnly(boolean confirmOnly) {
        cancelButton.setVisibility(confirmOnly ? View.GONE : View.VISIBLE);
    }
}
