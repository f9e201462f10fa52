/*
 * Shows the bottle instruction layout as a dialog fragment pinned to the bottom of the screen.
 * onCreate selects the no-title Dialog_FullScreen1 style, onCreateView inflates the layout, and
 * onStart resizes the window to full width and a fixed height.
 */
package com.dallevex.omhcg.ui.bottle;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class BottleInstrudutionDialog extends NikoBaseDialogFragment {
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen1);
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottle_instruction,container,false);
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, when getDialog() returns the shown dialog and its window. The
        // width matches the parent, and the height is 172 dp converted to pixels for the device
        // density.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.dpToPx(172f);
        getDialog().getWindow().setAttributes(params);
    }
}
