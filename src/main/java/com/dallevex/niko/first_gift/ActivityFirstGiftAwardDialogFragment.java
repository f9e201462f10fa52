/*
 * Shows a full-image award dialog over whichever activity is on top of ActivityStack, with the
 * image URL passed through the fragment arguments. show replaces any dialog already under TAG, and
 * the lifecycle then applies a transparent no-title style, a 0.8 dim and, once the view exists,
 * loads the image, hides the close button and reports the show event. Tapping the image reports
 * the confirm event and dismisses; a tap outside also cancels it.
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
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;

public class ActivityFirstGiftAwardDialogFragment extends NikoBaseDialogFragment {
    public static final String TAG = "ActivityFirstGiftAwardDialogFragment";
    public static final String IMG_URL_KEY = "img_url";

    @Bind(R.id.iv_bg)
    ImageView ivBg;

    @Bind(R.id.iv_close)
    ImageView ivClose;

    /**
     * Returns null without showing anything when there is no top activity or it is finishing; the
     * top activity must be a FragmentActivity for the cast to succeed.
     */
    public static ActivityFirstGiftAwardDialogFragment show(String imgUrl) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return null;
        }
        FragmentActivity fragment = (FragmentActivity) activity;
        Fragment previous = fragment.getSupportFragmentManager().findFragmentByTag(TAG);

        // An earlier instance is dismissed before the new one is added under the same tag.
        if (previous != null) {
            ((ActivityFirstGiftAwardDialogFragment) previous).dismissAllowingStateLoss();
        }

        ActivityFirstGiftAwardDialogFragment dialog = new ActivityFirstGiftAwardDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IMG_URL_KEY, imgUrl);
        dialog.setArguments(bundle);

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
        View contentView = inflater.inflate(R.layout.dialog_activity_gift, container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // Darkens the content behind the dialog with a dim amount of 0.8.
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
        setupViews();
    }

    @OnClick(R.id.iv_bg)
    public void actionConfirm() {
        TrackerManager.getInstance().onEvent(EventEnum.CONGRAT_TOPUP_CONFIRM);
        dismissAllowingStateLoss();
    }

    /**
     * Uses ivBg and ivClose, so both must already be bound; with no arguments the image is left
     * unloaded but the rest still runs.
     */
    public void setupViews() {
        if (getArguments() != null) {
            String urlBg = getArguments().getString(IMG_URL_KEY);
            GlideImageLoader.loadImage(ivBg, (Object) urlBg);
        }

        // With the close button hidden, the dialog is left by tapping the image or tapping
        // outside.
        ivClose.setVisibility(View.GONE);
        TrackerManager.getInstance().onEvent(EventEnum.CONGRAT_TOPUP_SHOW);
        getDialog().setCanceledOnTouchOutside(true);
    }
}
