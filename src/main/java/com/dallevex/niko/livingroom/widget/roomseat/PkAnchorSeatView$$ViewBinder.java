/*
 * Connects the views of an inflated pk anchor seat layout to the matching fields of a
 * PkAnchorSeatView, and releases them again. bind looks each view up by resource id in the given
 * source and casts it to the field's type, and unbind sets the same ten fields back to null.
 * Calling ButterKnife.bind on the seat view, as its constructor does, leads here.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

public class PkAnchorSeatView$$ViewBinder<T extends PkAnchorSeatView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required. If an id is absent from the inflated layout, the finder fails
        // with an error naming the field given in the string, so each id below must exist in that
        // layout.
        target.mFlClickView = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_click_view, "field 'mFlClickView'"), R.id.fl_click_view, "field 'mFlClickView'");
        target.mRvAvatar = (RippleView) finder.castView((View) finder.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar'"), R.id.rv_avatar, "field 'mRvAvatar'");
        target.mIvAvatar = (AvatarViewWithFrame) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar'"), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'"), R.id.iv_state, "field 'mIvState'");
        target.mTvLeave = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_leave, "field 'mTvLeave'"), R.id.tv_leave, "field 'mTvLeave'");
        target.mTvAnchorName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_anchor_name, "field 'mTvAnchorName'"), R.id.tv_anchor_name, "field 'mTvAnchorName'");
        // There is no cast step here because the field is declared as a plain View.
        target.mLayoutCharm = (View) finder.findRequiredView(source, R.id.layout_tv_charm, "field 'mLayoutCharm'");
        target.mTvCharm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_charm, "field 'mTvCharm'"), R.id.tv_charm, "field 'mTvCharm'");
        target.mNobleLevelIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_noble_level, "field 'mNobleLevelIv'"), R.id.iv_noble_level, "field 'mNobleLevelIv'");
        target.mTopRankBuff = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_top_rank_buff, "field 'mTopRankBuff'"), R.id.iv_top_rank_buff, "field 'mTopRankBuff'");
    }

    @Override
    public void unbind(T target) {
        // After this, seat view methods that touch these fields without a null check would throw.
        // showRankBuff and refreshNobleLevelLayout are the ones that check their view first.
        target.mFlClickView = null;
        target.mRvAvatar = null;
        target.mIvAvatar = null;
        target.mIvState = null;
        target.mTvLeave = null;
        target.mTvAnchorName = null;
        target.mLayoutCharm = null;
        target.mTvCharm = null;
        target.mNobleLevelIv = null;
        target.mTopRankBuff = null;
    }
}
