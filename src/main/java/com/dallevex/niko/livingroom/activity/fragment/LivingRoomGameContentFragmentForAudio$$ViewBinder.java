/*
 * Binds the audio game-room fragment's view fields and its viewer-count click handler to views
 * found in an inflated layout, and clears those fields again on unbind. bind first lets the
 * base-class binder fill the inherited fields, then looks up each required view by id, casts it to
 * the field's declared type and assigns it. unbind mirrors this: the base unbind runs first, then
 * this class's fields are set to null.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.common.ui.LiveRoomBannerView;
import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment$$ViewBinder;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.widget.GiftBoxView;
import com.dallevex.niko.livingroom.widget.LivingRoomPublicMessageView;
import com.dallevex.niko.livingroom.widget.MagicBoxView;
import com.dallevex.niko.livingroom.widget.NikoLivingRoomEnterNoticeView;
import com.dallevex.niko.livingroom.widget.content.AudioRoomTopViewerCountView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.niko.livingroom.widget.fullscreen_gift.NikoFullScreenGiftView;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.niko.livingroom.widget.noble.NikoNoblePaymentEffectView;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalGiftViewGroup;
import com.dallevex.niko.livingroom.widget.normal_gift.NormalGiftSenderSvgaImageView;
import com.dallevex.niko.livingroom.widget.roomseat.LivingRoomGameSeatsLayout;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageAnimViewGroup;
import com.dallevex.omhcg.R;

/**
 * T is bounded by the fragment type, so that fragment or any subclass of it can be bound; fields
 * declared in the base content fragment are handled by the parent binder.
 */
public class LivingRoomGameContentFragmentForAudio$$ViewBinder<T extends LivingRoomGameContentFragmentForAudio> extends NikoBaseLivingRoomContentFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Base fields are bound before this class's own fields; both sets must be in place before
        // the fragment's setup code touches any view.
        super.bind(finder, target, source);

        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not of the field's type; the quoted text names the field in that error. Every id here
        // must therefore exist in both the normal and the small-screen layout the fragment may
        // inflate.
        target.mFLGame = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.game_start_container, "field 'mFLGame'"), R.id.game_start_container, "field 'mFLGame'");
        target.mLLGuest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_guest, "field 'mLLGuest'"), R.id.ll_guest, "field 'mLLGuest'");
        target.mSeatsLayout = (LivingRoomGameSeatsLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_seat_view, "field 'mSeatsLayout'"), R.id.cl_seat_view, "field 'mSeatsLayout'");
        target.mLivingRoomViewerListView = (LivingRoomViewerListView) finder.castView((View) finder.findRequiredView(source, R.id.spv_viewers, "field 'mLivingRoomViewerListView'"), R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
        target.mTvViewerCount = (AudioRoomTopViewerCountView) finder.castView((View) finder.findRequiredView(source, R.id.tv_viewer_count, "field 'mTvViewerCount'"), R.id.tv_viewer_count, "field 'mTvViewerCount'");
        target.mPublicMessageView = (LivingRoomPublicMessageView) finder.castView((View) finder.findRequiredView(source, R.id.public_message_view, "field 'mPublicMessageView'"), R.id.public_message_view, "field 'mPublicMessageView'");
        target.mEnterNoticeView = (NikoLivingRoomEnterNoticeView) finder.castView((View) finder.findRequiredView(source, R.id.enter_notice_view, "field 'mEnterNoticeView'"), R.id.enter_notice_view, "field 'mEnterNoticeView'");
        target.mLayoutPaymentBarrageAnim = (NikoPaymentBarrageAnimViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_payment_barrage_anim, "field 'mLayoutPaymentBarrageAnim'"), R.id.layout_payment_barrage_anim, "field 'mLayoutPaymentBarrageAnim'");
        target.mLiveRoomBannerView = (LiveRoomBannerView) finder.castView((View) finder.findRequiredView(source, R.id.live_room_banner, "field 'mLiveRoomBannerView'"), R.id.live_room_banner, "field 'mLiveRoomBannerView'");
        target.mLayoutNormalGift = (NikoNormalGiftViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_normal_gift, "field 'mLayoutNormalGift'"), R.id.layout_normal_gift, "field 'mLayoutNormalGift'");
        target.mVFullScreenGift = (NikoFullScreenGiftView) finder.castView((View) finder.findRequiredView(source, R.id.v_fullscreen_gift, "field 'mVFullScreenGift'"), R.id.v_fullscreen_gift, "field 'mVFullScreenGift'");
        target.paymentView = (NikoNoblePaymentEffectView) finder.castView((View) finder.findRequiredView(source, R.id.noble_payment_view, "field 'paymentView'"), R.id.noble_payment_view, "field 'paymentView'");
        target.mBannerView = (NikoLivingRoomBannerView) finder.castView((View) finder.findRequiredView(source, R.id.layout_level_upgrade_broadcast, "field 'mBannerView'"), R.id.layout_level_upgrade_broadcast, "field 'mBannerView'");
        target.mMagicBoxView = (MagicBoxView) finder.castView((View) finder.findRequiredView(source, R.id.magic_box_view, "field 'mMagicBoxView'"), R.id.magic_box_view, "field 'mMagicBoxView'");
        target.mGiftBoxView = (GiftBoxView) finder.castView((View) finder.findRequiredView(source, R.id.gift_box_view, "field 'mGiftBoxView'"), R.id.gift_box_view, "field 'mGiftBoxView'");
        target.mGameContainerView = (GameContainerView) finder.castView((View) finder.findRequiredView(source, R.id.layout_game_content, "field 'mGameContainerView'"), R.id.layout_game_content, "field 'mGameContainerView'");
        target.live_room_normal_gift_send_effect_fullscreen = (NormalGiftSenderSvgaImageView) finder.castView((View) finder.findRequiredView(source, R.id.live_room_normal_gift_send_effect_fullscreen, "field 'live_room_normal_gift_send_effect_fullscreen'"), R.id.live_room_normal_gift_send_effect_fullscreen, "field 'live_room_normal_gift_send_effect_fullscreen'");


        // The viewer-count row is looked up only to attach a click listener; it is not stored on
        // the target.
        View view;
        view = (View) finder.findRequiredView(source, R.id.ll_viewer_count, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
            // Forwards to the fragment's onClick, which checks the view id and opens the viewer
            // list dialog.
            target.onClick(view);
        }
        });

    }

    /**
     * Used when the fragment's view goes away, so the fragment stops holding references to
     * detached views.
     */
    @Override
    public void unbind(T target) {
        // Base fields are released first, matching the order used in bind.
        super.unbind(target);

        target.mFLGame = null;
        target.mLLGuest = null;
        target.mSeatsLayout = null;
        target.mLivingRoomViewerListView = null;
        target.mTvViewerCount = null;
        target.mPublicMessageView = null;
        target.mEnterNoticeView = null;
        target.mLayoutPaymentBarrageAnim = null;
        target.mLiveRoomBannerView = null;
        target.mLayoutNormalGift = null;
        target.mVFullScreenGift = null;
        target.paymentView = null;
        target.mBannerView = null;
        target.mMagicBoxView = null;
        target.mGiftBoxView = null;
        target.mGameContainerView = null;
        // The viewer-count click listener is not removed here; it stays on the view that is being
        // discarded.
        target.live_room_normal_gift_send_effect_fullscreen = null;

    }
}
