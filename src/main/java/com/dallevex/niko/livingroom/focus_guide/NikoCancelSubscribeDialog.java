/*
 * A centered, dimmed two-button dialog fragment that reports button clicks and dismissal to an
 * optional Listener. onCreate sets a no-title style, onCreateView inflates the cancel-subscribe
 * layout, and onViewCreated wires the buttons the binder has already assigned. onStart sizes the
 * window and installs the dismiss handler. Each button calls its listener method and then
 * dismisses the fragment.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoCancelSubscribeDialog extends NikoBaseDialogFragment implements View.OnClickListener {

    /**
     * May stay null; every callback checks it before calling.
     */
    private Listener         listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.niko_dialog_cancel_subscribe, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // With no window or no context, the method returns before the dismiss listener is
        // installed, so dismissal is then not reported.
        if (window == null || getContext() == null) {
            return;
        }

        // Width is the dp295 dimension, height wraps the content, and a dimAmount of 0.5
        // half-darkens what lies behind.
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.dp295), ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0.5f;

        window.setAttributes(attributes);

        // This replaces the dialog's dismiss listener, so handleDismiss calls dismiss() itself to
        // remove the fragment along with the dialog.
        getDialog().setOnDismissListener((dialog) -> {
            handleDismiss(dialog);
        });
    }

    private void handleDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
        dismiss();
    }

    private void bindClickListeners() {
        mTvPositive.setOnClickListener(this);
        mTvNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The ids match those the binder uses; clicks from any other id are ignored.
        switch (v.getId()) {
            case R.id.niko_cross_room_dialog_pk_invited_negative:
                if (listener != null) {
                    listener.onNegativeClick(v);
                }
                dismiss();
                break;
            case R.id.niko_cross_room_dialog_pk_invited_positive:
                if (listener != null) {
                    listener.onPositiveClick(v);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog uses no presenter and no loading target, so both hooks return null.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The binder assigns these before onViewCreated, which bindClickListeners relies on.
     */
    @Bind(R.id.niko_cross_room_dialog_pk_invited_positive)
    TextView mTvPositive;
    @Bind(R.id.niko_cross_room_dialog_pk_invited_negative)
    TextView mTvNegative;

    public interface Listener {

        void onNegativeClick(View view);

        void onPositiveClick(View view);

        void onDismissed();
    }
}
