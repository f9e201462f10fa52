/*
 * Connects NikoGiftPositionCardFragment's view fields to the views with matching ids and routes
 * clicks from the mic, offline, follow and details views to the fragment's onClick. Each lookup
 * uses findRequiredView, so a layout lacking any of these ids fails binding with a message naming
 * the field or method. unbind clears the six fields once the views go away.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.omhcg.R;

public class NikoGiftPositionCardFragment$$ViewBinder<T extends NikoGiftPositionCardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'mTvNickName'");
        target.mTvNickName = finder.castView(view, R.id.tv_nick_name, "field 'mTvNickName'");
        view = finder.findRequiredView(source, R.id.iv_mic, "field 'mIvMic' and method 'onClick'");
        target.mIvMic = finder.castView(view, R.id.iv_mic, "field 'mIvMic'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_offline, "field 'mIvOffline' and method 'onClick'");
        target.mIvOffline = finder.castView(view, R.id.iv_offline, "field 'mIvOffline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_follow, "field 'mIvFollow' and method 'onClick'");
        target.mIvFollow = finder.castView(view, R.id.iv_follow, "field 'mIvFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The details view is bound for its click only and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_details, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls every bound field so the fragment keeps no references to destroyed views.
        target.mIvAvatar = null;
        target.mTvPosition = null;
        target.mTvNickName = null;
        target.mIvMic = null;
        target.mIvOffline = null;
        target.mIvFollow = null;
    }
}
