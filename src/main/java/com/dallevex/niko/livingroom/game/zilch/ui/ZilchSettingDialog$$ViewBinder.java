/*
 * Connects a ZilchSettingDialog to its inflated layout. bind looks up eight views by id in source,
 * stores each in the matching target field, and gives every one a click listener that forwards to
 * one of the dialog's three handlers: close and confirm go to onViewClicked, the dice images to
 * onDiceSelected, and the diamond images to onDiamondSelected. Each handler tells the views apart
 * by id. unbind clears the same eight fields, so bind must run before the dialog reads any of
 * them.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class ZilchSettingDialog$$ViewBinder<T extends ZilchSettingDialog> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reassigned for each lookup. Every listener captures target rather than view, so
        // later reassignments do not affect listeners already set.
        View view;
        // findRequiredView fails, with this description in its message, when source has no view
        // with the id. A layout missing any of these ids therefore stops binding at that view.
        view = finder.findRequiredView(source, R.id.v_close, "field 'mViewClose' and method 'onViewClicked'");
        target.mViewClose = view;
        // DebouncingOnClickListener ignores further clicks until a runnable it posted after the
        // last accepted click has run. That guard is shared by all such listeners, so a fast tap
        // on another bound view is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
        target.mTvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_dice1, "field 'mIvDice1' and method 'onDiceSelected'");
        // castView casts the found view to the field's type, ImageView here. The listener is set
        // on the same object through the uncast reference.
        target.mIvDice1 = finder.castView(view, R.id.iv_setting_dice1, "field 'mIvDice1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiceSelected(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_dice3, "field 'mIvDice3' and method 'onDiceSelected'");
        target.mIvDice3 = finder.castView(view, R.id.iv_setting_dice3, "field 'mIvDice3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiceSelected(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_dice5, "field 'mIvDice5' and method 'onDiceSelected'");
        target.mIvDice5 = finder.castView(view, R.id.iv_setting_dice5, "field 'mIvDice5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiceSelected(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_diamond10, "field 'mIvDiamond10' and method 'onDiamondSelected'");
        target.mIvDiamond10 = finder.castView(view, R.id.iv_setting_diamond10, "field 'mIvDiamond10'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiamondSelected(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_diamond50, "field 'mIvDiamond50' and method 'onDiamondSelected'");
        target.mIvDiamond50 = finder.castView(view, R.id.iv_setting_diamond50, "field 'mIvDiamond50'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiamondSelected(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_setting_diamond100, "field 'mIvDiamond100' and method 'onDiamondSelected'");
        target.mIvDiamond100 = finder.castView(view, R.id.iv_setting_diamond100, "field 'mIvDiamond100'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiamondSelected(v);
            }
        });
    }

    /**
     * Nulls the fields bind set. The click listeners are not removed from the views, so a later
     * click still reaches the dialog's handlers.
     */
    @Override
    public void unbind(T target) {
        target.mViewClose = null;
        target.mTvConfirm = null;
        target.mIvDice1 = null;
        target.mIvDice3 = null;
        target.mIvDice5 = null;
        target.mIvDiamond10 = null;
        target.mIvDiamond50 = null;
        target.mIvDiamond100 = null;
    }
}
