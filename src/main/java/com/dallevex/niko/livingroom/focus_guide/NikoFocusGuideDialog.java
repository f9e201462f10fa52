/*
 * A centered, dimmed follow-prompt dialog fragment whose two buttons and dismissal are forwarded
 * to an optional Listener. onCreate picks a no-title style, onCreateView inflates the focus-guide
 * layout, and onViewCreated attaches click handling to the views the binder set. onStart fixes the
 * window size and installs the dismiss handler. After notifying the listener, each button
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

public class NikoFocusGuideDialog extends NikoBaseDialogFragment implements View.OnClickListener {

    /**
     * Optional; a null listener simply means callbacks are skipped.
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

        return inflater.inflate(R.layout.niko_dialog_focus_guide, container, false);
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
        // Returning early here also skips installing the dismiss listener, so onDismissed is never
        // sent for that showing.
        if (window == null || getContext() == null) {
            return;
        }

        // Fixed width from the dp295 dimension, height wrapping the content, and dim behind set to
        // 0.5.
        window.setLayout(getResources().getDimensionPixelSize(R.dimen.dp295), ViewGroup.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0.5f;

        window.setAttributes(attributes);

        // Replacing the dialog's dismiss listener means handleDismiss must call dismiss() so the
        // fragment goes away as well.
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
        // Negative and positive use the same ids as the binder; any other view id falls through
        // without action.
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
     * No presenter or loading view is used here, so both return null.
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
     * Filled in by the generated binder before bindClickListeners runs.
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
