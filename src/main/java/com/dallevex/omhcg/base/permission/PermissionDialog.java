/*
 * A cancelable dialog with a message, a confirm button and a cancel button. The int kind passed to
 * show chooses the message resource, and the listener hears which button was pressed.
 */
package com.dallevex.omhcg.base.permission;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;

/**
 * Explains why a permission is needed (or that it must be turned on in the settings) before the
 * app asks for it. The kind picks the text: 4 location, 6 contacts, 9 microphone, 10 app settings;
 * any other kind shows the general text.
 */
public class PermissionDialog extends Dialog {
    public static final int TYPE_LOCATION = 4;
    public static final int TYPE_CONTACTS = 6;
    public static final int TYPE_MICROPHONE = 9;
    public static final int TYPE_SETTINGS = 10;

    private DialogClickListener listener;

    public PermissionDialog(Context context) {
        // The style and layout come from resources; the layout must contain the confirm, cancel
        // and message views looked up here.
        super(context, R.style.BasePermissionDialog);
        setContentView(R.layout.base_dialog_permission);
        setCancelable(true);
        findViewById(R.id.permission_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so a listener that opens another dialog or a
                // permission request does so with this one gone.
                dismiss();
                // With no listener set, the button only closes the dialog. Closing with back or an
                // outside touch calls neither method.
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        findViewById(R.id.permission_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void show(int type, DialogClickListener listener) {
        // Each show replaces the previous listener.
        this.listener = listener;
        ((TextView) findViewById(R.id.permission_message)).setText(messageOf(type));
        show();
    }

    /**
     * Same as show(type, listener).
     */
    public void showDialog(int type, DialogClickListener listener) {
        show(type, listener);
    }

    /**
     * Changes only the listener; the message shown stays as it is.
     */
    public void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * Any kind other than the four constants, including 0 or negative values, maps to the general
     * text.
     */
    static int messageOf(int type) {
        switch (type) {
            case TYPE_LOCATION:
                return R.string.base_permission_location;
            case TYPE_CONTACTS:
                return R.string.base_permission_contacts;
            case TYPE_MICROPHONE:
                return R.string.base_permission_microphone;
            case TYPE_SETTINGS:
                return R.string.base_permission_settings;
            default:
                return R.string.base_permission_general;
        }
    }

    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    }
}
