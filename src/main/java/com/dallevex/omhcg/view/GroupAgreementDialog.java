/*
 * Shows the group agreement layout in a transparent-styled dialog whose close icon dismisses it,
 * while the confirm button's action is supplied by the caller.
 */
package com.dallevex.omhcg.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;

public class GroupAgreementDialog extends Dialog {

    TextView confirmButton;
    ImageView closeButton;

    public GroupAgreementDialog(@NonNull Context context) {
        super(context, R.style.dialogTransparent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_agreement_dialog);
        confirmButton = findViewById(R.id.confirm);
        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * confirmButton is only assigned in onCreate, so call this after the dialog has been created,
     * e.g. after show(); dismissing the dialog is left to the given listener.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

}
