/*
 * Dialog built from the unfollow layout, whose cancel button dismisses it and whose confirm button
 * does nothing until a listener is set.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dallevex.omhcg.R;

public class UnFollowAlertDialog extends Dialog {

    private Button confirmButton;

    /**
     * Each call replaces the previous listener, and the dialog stays open after a confirm click
     * unless that listener dismisses it.
     */
    public void setOnConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public UnFollowAlertDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent_no_anim);
        setContentView(R.layout.dialog_unfollow_alert);

        confirmButton = (Button) findViewById(R.id.confirm);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);

    }

    private void onCancelClick(View v) {
        dismiss();
    }

}
