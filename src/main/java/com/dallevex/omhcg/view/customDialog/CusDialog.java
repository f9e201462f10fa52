/*
 * The constructor inflates the layout and sets it as content. setListener hands its root to the
 * listener at once and does not keep the listener, so each call binds again.
 */
package com.dallevex.omhcg.view.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog showing a layout in a theme; the caller fills in the layout's views through the
 * listener as soon as it is set.
 */
public class CusDialog extends Dialog {
    private final View root;

    public CusDialog(Context context, int layoutRes, int themeRes) {
        super(context, themeRes);
        // With no parent, the layout root's own layout_ attributes are not applied.
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(root);
    }

    public View getRootView() {
        return root;
    }

    public void setListener(CusDialogListener listener) {
        if (listener != null) {
            listener.onBindView(root);
        }
    }

    /** Same as setListener. */
    public void setDialogListener(CusDialogListener listener) {
        setListener(listener);
    }

    /**
     * Binds the dialog's views; implementers override onBindView or onViewCreated.
     */
    public interface CusDialogListener {
        /**
         * This forwards to onViewCreated, so implementing either works; an override of onBindView
         * that does not call it skips onViewCreated.
         */
        default void onBindView(View root) {
            onViewCreated(root);
        }

        default void onViewCreated(View root) {
        }
    }
}
