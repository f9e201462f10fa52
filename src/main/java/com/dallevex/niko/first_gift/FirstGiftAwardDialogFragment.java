/*
 * Shows a fixed prize dialog, with no arguments, over whichever activity is on top of
 * ActivityStack, replacing any earlier one under TAG. It uses the same transparent no-title style
 * and 0.8 dim as the image award dialog and reports the same show and confirm events. Once the
 * view exists setupDialog reports the show event and lets a tap outside cancel it; the confirm
 * button reports the confirm event and dismisses.
 */
package com.dallevex.niko.first_gift;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;

public class FirstGiftAwardDialogFragment extends NikoBaseDialogFragment {
    public static final String TAG = "FirstGiftAwardDialogFragment";

    /**
     * Returns null and shows nothing when there is no top activity or it is finishing; the top
     * activity must be a FragmentActivity.
     */
    public static FirstGiftAwardDialogFragment show() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return null;
        }
        FragmentActivity fragment = (FragmentActivity) activity;
        Fragment previous = fragment.getSupportFragmentManager().findFragmentByTag(TAG);
        // The previous instance is dismissed before the new one is added under the same tag.
        if (previous != null) {
            ((FirstGiftAwardDialogFragment) previous).dismissAllowingStateLoss();
        }

        FirstGiftAwardDialogFragment dialog = new FirstGiftAwardDialogFragment();

        dialog.showAllowingStateLoss(fragment.getSupportFragmentManager(), TAG);
        return dialog;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_first_gift_prize, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A dialog without a window skips the dim change.
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDialog();
    }

    @OnClick(R.id.tv_confirm)
    public void actionConfirm() {
        TrackerManager.getInstance().onEvent(EventEnum.CONGRAT_TOPUP_CONFIRM);
        dismissAllowingStateLoss();
    }

    /**
     * Depends on getDialog being non-null, which holds here because it runs from onViewCreated of
     * a fragment shown as a dialog.
     */
    public void setupDialog() {
        TrackerManager.getInstance().onEvent(EventEnum.CONGRAT_TOPUP_SHOW);
        getDialog().setCanceledOnTouchOutside(true);
    }

}
