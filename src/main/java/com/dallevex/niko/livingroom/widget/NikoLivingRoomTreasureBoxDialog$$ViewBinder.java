/*
 * Copies the dialog's layout views into its fields and wires the action button's click to the
 * dialog's clickBtn method. bind must run against the inflated view before any field is used, and
 * unbind clears those fields again.
 */
package com.dallevex.niko.livingroom.widget;

import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

/**
 * Works for any subclass of the dialog because it only writes the fields declared on the dialog
 * class itself.
 */
public class NikoLivingRoomTreasureBoxDialog$$ViewBinder<T extends NikoLivingRoomTreasureBoxDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout, so each layout id below is mandatory.
        target.mVBg = (View) finder.findRequiredView(source, R.id.v_bg, "field 'mVBg'");
        target.mIvAvatar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvTreasureBox = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_treasure_box, "field 'mIvTreasureBox'"), R.id.iv_treasure_box, "field 'mIvTreasureBox'");
        target.mGroupAvatar = (Group) finder.castView((View) finder.findRequiredView(source, R.id.group_avatar, "field 'mGroupAvatar'"), R.id.group_avatar, "field 'mGroupAvatar'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'"), R.id.tv_content, "field 'mTvContent'");
        View view;
        // The button view is looked up once and serves both as the field value and as the target
        // of the click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_btn, "field 'mTvBtn' and method 'clickBtn'");
        target.mTvBtn = (TextView) finder.castView(view, R.id.tv_btn, "field 'mTvBtn'");
        // ButterKnife's debouncing listener drops further clicks that arrive shortly after one it
        // has accepted, so a fast double tap calls clickBtn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBtn();
            }
        });
        target.mGuidelineHori = (Guideline) finder.castView((View) finder.findRequiredView(source, R.id.guide_h, "field 'mGuidelineHori'"), R.id.guide_h, "field 'mGuidelineHori'");
    }

    /**
     * Only the view fields are cleared, and the click listener stays attached to the button view.
     */
    @Override
    public void unbind(T target) {
        target.mVBg = null;
        target.mIvAvatar = null;
        target.mIvTreasureBox = null;
        target.mGroupAvatar = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvBtn = null;
        target.mGuidelineHori = null;
    }
}
