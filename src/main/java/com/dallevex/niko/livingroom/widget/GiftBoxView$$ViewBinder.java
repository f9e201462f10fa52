/*
 * Binds the three views that GiftBoxView declares with @Bind by resource id. It also forwards
 * debounced clicks on the countdown text to GiftBoxView.onClick, and unbind later nulls the same
 * fields.
 */
package com.dallevex.niko.livingroom.widget;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class GiftBoxView$$ViewBinder<T extends GiftBoxView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the given description, if the layout lacks this id. This
        // view gets both the field assignment and a click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_treasure_countdown, "field 'mCountDownTv' and method 'onClick'");
        target.mCountDownTv = (AppCompatTextView) finder.castView(view, R.id.tv_treasure_countdown, "field 'mCountDownTv'");
        // The debouncing wrapper drops rapid repeat taps before onClick, and therefore
        // drawLottery, runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_magic_box, "field 'mMagicBoxBallIv'");
        target.mMagicBoxBallIv = (AppCompatImageView) finder.castView(view, R.id.iv_magic_box, "field 'mMagicBoxBallIv'");

        view = (View) finder.findRequiredView(source, R.id.tv_magic_box_badge, "field 'mMagicBoxBadgeTv'");
        target.mMagicBoxBadgeTv = (AppCompatTextView) finder.castView(view, R.id.tv_magic_box_badge, "field 'mMagicBoxBadgeTv'");


    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. The click listener set in bind stays on the view.
        target.mCountDownTv = null;
        target.mMagicBoxBallIv = null;
        target.mMagicBoxBadgeTv = null;
    }
}
