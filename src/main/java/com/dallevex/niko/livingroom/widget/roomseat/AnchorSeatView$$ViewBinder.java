/*
 * Connects the views inflated for an anchor seat to the fields of an AnchorSeatView, and clears
 * them again. ButterKnife calls bind after the layout has been inflated into the source view, and
 * unbind when the binding is released. Both methods cover the same ten fields, so a field added to
 * the view must be added to both.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

public class AnchorSeatView$$ViewBinder<T extends AnchorSeatView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each id is looked up with findRequiredView, which throws if the layout lacks that id;
        // the quoted field name identifies the member in that error. castView then converts the
        // found view to the field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.fl_click_view, "field 'mFlClickView'");
        target.mFlClickView = finder.castView(view, R.id.fl_click_view, "field 'mFlClickView'");
        view = finder.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar'");
        target.mRvAvatar = finder.castView(view, R.id.rv_avatar, "field 'mRvAvatar'");
        view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
        view = finder.findRequiredView(source, R.id.iv_noble_level, "field 'mNobleLevelIv'");
        target.mNobleLevelIv = finder.castView(view, R.id.iv_noble_level, "field 'mNobleLevelIv'");
        view = finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'");
        target.mIvState = finder.castView(view, R.id.iv_state, "field 'mIvState'");
        view = finder.findRequiredView(source, R.id.tv_anchor_name, "field 'mTvAnchorName'");
        target.mTvAnchorName = finder.castView(view, R.id.tv_anchor_name, "field 'mTvAnchorName'");
        // mLayoutCharm is declared as a plain View, so the found view is assigned directly with no
        // cast.
        target.mLayoutCharm = finder.findRequiredView(source, R.id.layout_tv_charm, "field 'mLayoutCharm'");
        view = finder.findRequiredView(source, R.id.tv_charm, "field 'mTvCharm'");
        target.mTvCharm = finder.castView(view, R.id.tv_charm, "field 'mTvCharm'");
        view = finder.findRequiredView(source, R.id.iv_follow_anchor, "field 'mTvFollowAnchor'");
        target.mTvFollowAnchor = finder.castView(view, R.id.iv_follow_anchor, "field 'mTvFollowAnchor'");
        view = finder.findRequiredView(source, R.id.iv_top_rank_buff, "field 'mTopRankBuff'");
        target.mTopRankBuff = finder.castView(view, R.id.iv_top_rank_buff, "field 'mTopRankBuff'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets the inflated views be released. AnchorSeatView's methods that
        // use these fields need bind to run again first; applyGiftBuffs is the only one that
        // checks for null.
        target.mFlClickView = null;
        target.mRvAvatar = null;
        target.mIvAvatar = null;
        target.mNobleLevelIv = null;
        target.mIvState = null;
        target.mTvAnchorName = null;
        target.mLayoutCharm = null;
        target.mTvCharm = null;
        target.mTvFollowAnchor = null;
        target.mTopRankBuff = null;
    }
}
