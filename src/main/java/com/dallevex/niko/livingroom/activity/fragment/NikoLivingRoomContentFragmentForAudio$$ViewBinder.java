/*
 * Connects the audio-room content fragment to its inflated layout through ButterKnife's Finder.
 * bind lets the parent binder attach the base fragment's views first, then finds each view by id,
 * casts it to the field's declared type and stores it on the target. It also routes clicks on the
 * viewer-count row to target.onClick through a debouncing listener. unbind calls the parent and
 * then sets every field that bind filled back to null, so the fragment holds no references to a
 * destroyed view.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dallevex.niko.livingroom.activity.fragment.base.NikoBaseLivingRoomContentFragment$$ViewBinder;
import com.dallevex.omhcg.R;

/**
 * The type bound lets one binder serve this fragment or any subclass of it. Extending the base
 * binder means a single bind call fills both the inherited fields and this class's fields.
 */
public class NikoLivingRoomContentFragmentForAudio$$ViewBinder<T extends NikoLivingRoomContentFragmentForAudio> extends NikoBaseLivingRoomContentFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base fragment's views are bound before this class's fields; without it
        // the inherited view fields would stay null.
        super.bind(finder, target, source);
        // findRequiredView throws, naming the quoted field, when the id is absent from the layout,
        // so each id below must exist in every layout used with this fragment. castView then
        // converts the view to the field's type.
        target.mSeatcontainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_seats_layout_container, "field 'mSeatcontainer'"), R.id.ll_seats_layout_container, "field 'mSeatcontainer'");
        target.mLLGuest = finder.castView((View) finder.findRequiredView(source, R.id.ll_guest, "field 'mLLGuest'"), R.id.ll_guest, "field 'mLLGuest'");
        target.mLivingRoomViewerListView = finder.castView((View) finder.findRequiredView(source, R.id.spv_viewers, "field 'mLivingRoomViewerListView'"), R.id.spv_viewers, "field 'mLivingRoomViewerListView'");
        target.mTvViewerCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_viewer_count, "field 'mTvViewerCount'"), R.id.tv_viewer_count, "field 'mTvViewerCount'");
        target.mPublicMessageView = finder.castView((View) finder.findRequiredView(source, R.id.public_message_view, "field 'mPublicMessageView'"), R.id.public_message_view, "field 'mPublicMessageView'");
        target.mEnterNoticeView = finder.castView((View) finder.findRequiredView(source, R.id.enter_notice_view, "field 'mEnterNoticeView'"), R.id.enter_notice_view, "field 'mEnterNoticeView'");
        target.mLayoutPaymentBarrageAnim = finder.castView((View) finder.findRequiredView(source, R.id.layout_payment_barrage_anim, "field 'mLayoutPaymentBarrageAnim'"), R.id.layout_payment_barrage_anim, "field 'mLayoutPaymentBarrageAnim'");
        target.mLiveRoomBannerView = finder.castView((View) finder.findRequiredView(source, R.id.live_room_banner, "field 'mLiveRoomBannerView'"), R.id.live_room_banner, "field 'mLiveRoomBannerView'");
        target.mAudioRoomBottomContainer = finder.castView((View) finder.findRequiredView(source, R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'"), R.id.bottom_panel_container, "field 'mAudioRoomBottomContainer'");
        target.live_room_normal_gift_send_effect_fullscreen = finder.castView((View) finder.findRequiredView(source, R.id.live_room_normal_gift_send_effect_fullscreen, "field 'live_room_normal_gift_send_effect_fullscreen'"), R.id.live_room_normal_gift_send_effect_fullscreen, "field 'live_room_normal_gift_send_effect_fullscreen'");
        target.mLayoutNormalGift = finder.castView((View) finder.findRequiredView(source, R.id.layout_normal_gift, "field 'mLayoutNormalGift'"), R.id.layout_normal_gift, "field 'mLayoutNormalGift'");
        target.mVFullScreenGift = finder.castView((View) finder.findRequiredView(source, R.id.v_fullscreen_gift, "field 'mVFullScreenGift'"), R.id.v_fullscreen_gift, "field 'mVFullScreenGift'");
        target.paymentView = finder.castView((View) finder.findRequiredView(source, R.id.noble_payment_view, "field 'paymentView'"), R.id.noble_payment_view, "field 'paymentView'");
        target.mBannerView = finder.castView((View) finder.findRequiredView(source, R.id.layout_level_upgrade_broadcast, "field 'mBannerView'"), R.id.layout_level_upgrade_broadcast, "field 'mBannerView'");
        target.mMagicBoxView = finder.castView((View) finder.findRequiredView(source, R.id.magic_box_view, "field 'mMagicBoxView'"), R.id.magic_box_view, "field 'mMagicBoxView'");
        target.mGiftBoxView = finder.castView((View) finder.findRequiredView(source, R.id.gift_box_view, "field 'mGiftBoxView'"), R.id.gift_box_view, "field 'mGiftBoxView'");
        target.mGameContainerView = finder.castView((View) finder.findRequiredView(source, R.id.layout_game_content, "field 'mGameContainerView'"), R.id.layout_game_content, "field 'mGameContainerView'");
        ((View) finder.findRequiredView(source, R.id.ll_viewer_count, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first. Then each of the seventeen fields assigned in
        // bind is reset, so the fragment no longer points at views from a destroyed hierarchy.
        super.unbind(target);
        target.mSeatcontainer = null;
        target.mLLGuest = null;
        target.mLivingRoomViewerListView = null;
        target.mTvViewerCount = null;
        target.mPublicMessageView = null;
        target.mEnterNoticeView = null;
        target.mLayoutPaymentBarrageAnim = null;
        target.mLiveRoomBannerView = null;
        target.mAudioRoomBottomContainer = null;
        target.live_room_normal_gift_send_effect_fullscreen = null;
        target.mLayoutNormalGift = null;
        target.mVFullScreenGift = null;
        target.paymentView = null;
        target.mBannerView = null;
        target.mMagicBoxView = null;
        target.mGiftBoxView = null;
        target.mGameContainerView = null;
    }
}
