/*
 * Connects IMSessionActivity's view fields to the views of its layout and clears them again. bind
 * looks up thirteen ids in source through the Finder as required views and casts each result to
 * the field's declared type. unbind sets the same thirteen fields back to null. When a bound field
 * is added to or removed from the activity, both methods must change together, or a field stays
 * unset or keeps a stale view.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.widget.fullscreen_gift.NikoFullScreenGiftView;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalGiftViewGroup;
import com.dallevex.omhcg.R;
import com.opensource.svgaplayer.SVGAImageView;

public class IMSessionActivity$$ViewBinder<T extends IMSessionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The last argument names the target field, so a failed lookup reports which field it was
        // for. castView then turns the found View into the field's declared type, here a
        // RecyclerView.
        target.rvMoreGameList = finder.castView((View) finder.findRequiredView(source, R.id.rv_more_game_list, "field 'rvMoreGameList'"), R.id.rv_more_game_list, "field 'rvMoreGameList'");
        // btnExpandGameList and rightPanel are declared as plain View fields, so their lookups
        // skip the castView step and only cast to View.
        target.btnExpandGameList = (View) finder.findRequiredView(source, R.id.btn_expand_game_list, "field 'btnExpandGameList'");
        target.imgArrow = finder.castView((View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'"), R.id.img_arrow, "field 'imgArrow'");
        target.rootDrawer = finder.castView((View) finder.findRequiredView(source, R.id.drawer, "field 'rootDrawer'"), R.id.drawer, "field 'rootDrawer'");
        target.rightPanel = (View) finder.findRequiredView(source, R.id.right_panel, "field 'rightPanel'");
        target.animPraised = finder.castView((View) finder.findRequiredView(source, R.id.anim_praised, "field 'animPraised'"), R.id.anim_praised, "field 'animPraised'");
        target.mMicToggle = finder.castView((View) finder.findRequiredView(source, R.id.btn_mic_toggle, "field 'mMicToggle'"), R.id.btn_mic_toggle, "field 'mMicToggle'");
        // The stub is bound as a ViewStub. The activity later inflates it once and keeps using
        // this same reference to hide the inflated hint.
        target.mVoiceChatGuideStub = finder.castView((View) finder.findRequiredView(source, R.id.voice_chat_guide_stub, "field 'mVoiceChatGuideStub'"), R.id.voice_chat_guide_stub, "field 'mVoiceChatGuideStub'");
        target.mQuickInputRV = finder.castView((View) finder.findRequiredView(source, R.id.quick_input_list, "field 'mQuickInputRV'"), R.id.quick_input_list, "field 'mQuickInputRV'");
        target.livingLayout = finder.castView((View) finder.findRequiredView(source, R.id.livingLayout, "field 'livingLayout'"), R.id.livingLayout, "field 'livingLayout'");
        target.top_banner = finder.castView((View) finder.findRequiredView(source, R.id.top_banner, "field 'top_banner'"), R.id.top_banner, "field 'top_banner'");
        target.mLayoutNormalGift = finder.castView((View) finder.findRequiredView(source, R.id.layout_normal_gift, "field 'mLayoutNormalGift'"), R.id.layout_normal_gift, "field 'mLayoutNormalGift'");
        target.mVFullScreenGift = finder.castView((View) finder.findRequiredView(source, R.id.v_fullscreen_gift, "field 'mVFullScreenGift'"), R.id.v_fullscreen_gift, "field 'mVFullScreenGift'");
    }

    @Override
    public void unbind(T target) {
        // Clears every reference set in bind, in the same order, so the target no longer holds
        // these views. Any later read of these fields on the target sees null.
        target.rvMoreGameList = null;
        target.btnExpandGameList = null;
        target.imgArrow = null;
        target.rootDrawer = null;
        target.rightPanel = null;
        target.animPraised = null;
        target.mMicToggle = null;
        target.mVoiceChatGuideStub = null;
        target.mQuickInputRV = null;
        target.livingLayout = null;
        target.top_banner = null;
        target.mLayoutNormalGift = null;
        target.mVFullScreenGift = null;
    }
}
