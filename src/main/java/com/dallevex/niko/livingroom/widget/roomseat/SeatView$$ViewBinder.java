/*
 * Attaches the child views of an inflated seat layout to the fields of a SeatView and detaches
 * them again. bind looks each view up by resource id in source and casts it to the field's type,
 * and unbind sets the same ten fields back to null. SeatView calls ButterKnife.bind(this) right
 * after inflating, so the layout must already be in place when bind runs.
 */
package com.dallevex.niko.livingroom.widget.roomseat;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

public class SeatView$$ViewBinder<T extends SeatView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The avatar is the only optional lookup, so a layout without iv_avatar leaves mIvAvatar
        // null instead of failing; every other id must be present in the layout.
        target.mIvAvatar = (AvatarViewWithFrame)finder.castView((View)finder.findOptionalView(source, R.id.iv_avatar, null), R.id.iv_avatar, "field 'mIvAvatar'");
        target.mIvState = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_state, "field 'mIvState'"), R.id.iv_state, "field 'mIvState'");
        target.mTvNick = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_nick, "field 'mTvNick'"), R.id.tv_nick, "field 'mTvNick'");
        target.mTvGameState = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_game_state, "field 'mTvGameState'"), R.id.tv_game_state, "field 'mTvGameState'");
        // The charm container is kept as a plain View with no cast, because SeatView only toggles
        // its visibility and background.
        target.mLayoutCharm = (View)finder.findRequiredView(source, R.id.layout_tv_charm, "field 'mLayoutCharm'");
        target.mIvProfession = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_profession, "field 'mIvProfession'"), R.id.iv_profession, "field 'mIvProfession'");
        target.mTvCharm = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_charm, "field 'mTvCharm'"), R.id.tv_charm, "field 'mTvCharm'");
        target.mRvAvatar = (RippleView)finder.castView((View)finder.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar'"), R.id.rv_avatar, "field 'mRvAvatar'");
        target.mNobleLevelIv = (AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_noble_level, "field 'mNobleLevelIv'"), R.id.iv_noble_level, "field 'mNobleLevelIv'");
        target.mTopRankBuff = (AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_top_rank_buff, "field 'mTopRankBuff'"), R.id.iv_top_rank_buff, "field 'mTopRankBuff'");
    }

    /**
     * Clearing every bound field lets the views be released, and it must cover each field that
     * bind assigns.
     */
    @Override
    public void unbind(T target) {
        target.mIvAvatar = null;
        target.mIvState = null;
        target.mTvNick = null;
        target.mTvGameState = null;
        target.mLayoutCharm = null;
        target.mIvProfession = null;
        target.mTvCharm = null;
        target.mRvAvatar = null;
        target.mNobleLevelIv = null;
        target.mTopRankBuff = null;
    }
}
