/*
 * ButterKnife binder that looks up the countdown animation, the gift-guide stub and the close icon
 * in the fragment's view, casts them to their field types and stores them in the target's public
 * fields. bind also routes clicks on the close icon to the target's onClose, and unbind sets all
 * three fields back to null.
 */
package com.dallevex.niko.broadcast.activity.base;

import android.view.View;
import android.view.ViewStub;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

/**
 * ButterKnife ViewBinder
 */
@SuppressWarnings("unchecked")
public class NikoAnchorLiveRoomFragmentBase$$ViewBinder<T extends NikoAnchorLiveRoomFragmentBase> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // findRequiredView throws with the quoted field description when the id is not in the
        // layout, so the layout bound here must contain all three ids.
        view = (View) finder.findRequiredView(source, R.id.v_lottie_countdown, "field 'mLottieCountDown'");
        target.mLottieCountDown = (NiMoAnimationView) finder.castView(view, R.id.v_lottie_countdown, "field 'mLottieCountDown'");

        view = (View) finder.findRequiredView(source, R.id.vs_gift_guide, "field 'mVsGiftGuide'");
        target.mVsGiftGuide = (ViewStub) finder.castView(view, R.id.vs_gift_guide, "field 'mVsGiftGuide'");

        view = (View) finder.findRequiredView(source, R.id.iv_close, "field 'mBtnClose' and method 'onClose'");
        target.mBtnClose = view;
        // The debouncing listener ignores a rapid second tap on the close icon, so one quick
        // double tap reaches onClose only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClose();
            }
        });

    }

    /**
     * Only the fields are cleared; the click listener attached in bind stays on the view.
     */
    @Override
    public void unbind(T target) {
        target.mLottieCountDown = null;
        target.mVsGiftGuide = null;
        target.mBtnClose = null;
    }
}
