/*
 * Bottom-anchored dialog that shows or hides camera, microphone and album rows according to
 * boolean arguments, and reports the user's choice to an optional Listener. newInstance stores the
 * flags in the arguments bundle with album always false, and onViewCreated reads them back to set
 * each row's visibility. Tapping agree calls onAgree and then dismisses, so onDismissed follows
 * it. Any other dismissal calls only onDismissed.
 */
package com.dallevex.niko.broadcast.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class AVPermissionDialog extends NikoBaseDialogFragment {
    private Listener listener;

    /**
     * Flags travel in the arguments bundle so they survive the fragment being recreated; this
     * factory offers no way to turn the album row on.
     */
    public static AVPermissionDialog newInstance(boolean camera, boolean microphone){
        Bundle bundle = new Bundle();
        AVPermissionDialog dialog = new AVPermissionDialog();
        bundle.putBoolean("camera",camera);
        bundle.putBoolean("microphone",microphone);
        bundle.putBoolean("album",false);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style with the bottom dialog theme works together with the bottom gravity
        // applied in onStart.
        setStyle(STYLE_NO_TITLE,R.style.Dialog_Bottom);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_av_permission_dialog,container,false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Listener is optional; without one, dismissal still completes silently.
        if(listener != null){
            listener.onDismissed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final boolean camera = getArguments().getBoolean("camera");
        final boolean microphone = getArguments().getBoolean("microphone");
        final boolean album = getArguments().getBoolean("album");
        view.findViewById(R.id.txt_camera).setVisibility(camera? View.VISIBLE :View.GONE);
        view.findViewById(R.id.txt_microphone).setVisibility(microphone? View.VISIBLE :View.GONE);
        view.findViewById(R.id.txt_album).setVisibility(album? View.VISIBLE :View.GONE);

        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onAgree runs before dismiss, so a listener sees onAgree and then onDismissed for
                // the same tap.
                if(listener != null){
                    listener.onAgree();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied after super.onStart, once the dialog window is available: it pins the window to
        // the bottom, fills the width and wraps the content height.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * No presenter or loading view, since the dialog only shows static rows and one button.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    public interface Listener {
        void onAgree();

        void onDismissed();
    }
}
