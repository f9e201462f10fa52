/*
 * Fills the unfollow dialog's eight bound view fields from its layout, wires two click handlers,
 * and clears the fields again in unbind. bind runs from ButterKnife.bind in onViewCreated. Every
 * lookup is required, so a missing view id fails at bind time. The tv_unfollow and tv_cancel views
 * each get both a field and a listener from a single lookup.
 */
package com.dallevex.niko.common.widget;

import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoEnsureUnfollowDialog$$ViewBinder<T extends NikoEnsureUnfollowDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mIvAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_avatar_user, "field 'mIvAvatar'"), R.id.iv_avatar_user, "field 'mIvAvatar'");
        target.mIvUnfollowAvatar = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_avatar_unfollow, "field 'mIvUnfollowAvatar'"), R.id.iv_avatar_unfollow, "field 'mIvUnfollowAvatar'");
        target.mTvUnFollowName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_unfollow_name, "field 'mTvUnFollowName'"), R.id.tv_unfollow_name, "field 'mTvUnFollowName'");
        View view = (View)finder.findRequiredView(source, R.id.tv_unfollow, "field 'mTvUnFollow' and method 'clickRefuse'");
        target.mTvUnFollow = (TextView)finder.castView(view, R.id.tv_unfollow, "field 'mTvUnFollow'");
        // The debouncing listener drops further clicks that arrive before the first has been
        // handled, so a quick double tap runs clickRefuse once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRefuse();
            }
        });
        // Reuses the view variable for the second combined field-and-listener lookup; tv_cancel
        // goes to clickAllow.
        view = (View)finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'clickAllow'");
        target.mTvCancel = (TextView)finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickAllow();
            }
        });
        target.mLayoutContainer = (View)finder.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
        target.mTvFansMedalMsg = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_unfollow_fans_medal_msg, "field 'mTvFansMedalMsg'"), R.id.tv_unfollow_fans_medal_msg, "field 'mTvFansMedalMsg'");
        target.mGroupMsg = (Group)finder.castView((View)finder.findRequiredView(source, R.id.group_msg, "field 'mGroupMsg'"), R.id.group_msg, "field 'mGroupMsg'");
    }

    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mIvUnfollowAvatar = null;
        target.mTvUnFollowName = null;
        target.mTvUnFollow = null;
        target.mTvCancel = null;
        target.mLayoutContainer = null;
        target.mTvFansMedalMsg = null;
        target.mGroupMsg = null;
    }
}
