/*
 * Builds the lucky-gift banner, shown after 500 ms for four seconds. It shows the sender's avatar,
 * frame and nickname, and a multiplier text. A reward line inlines the gift icon and a diamond as
 * image spans, with the reward amount in blue. createView finds the views and then calls bindData,
 * which needs those fields set. The gift icon loads asynchronously, so the reward line is filled
 * when the drawable arrives, or at once with a pebble icon when there is no url. Multipliers of
 * 100 or more also decode and play an SVGA animation. onHidden stops that animation.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.widget.NikoFrameAnimatorView;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import org.jetbrains.annotations.NotNull;

public final class LivingRoomCenterBannerBroadcast implements NikoIBannerBroadcast {

    private static final String TAG = "LivingRoomCenterBannerBroadcast";

    private LivingRoomMessageEvent event;

    /**
     * The root inside the inflated layout; its attachment state gates the late-starting animation.
     */
    private View rootView;
    private NikoFrameAnimatorView bgView;
    private TextView sendToView;
    private NikoAvatarView avatarView;
    private TextView nameView;
    private TextView timesView;
    private TextView giftView;
    private SVGAImageView winAnimView;

    public LivingRoomCenterBannerBroadcast(LivingRoomMessageEvent event) {
        this.event = event;
    }

    /**
     * Needs createView to have found the views first, since every field it writes to is set there.
     */
    public void bindData() {
        avatarView.setAvatarUrl(event.avatarUrl);
        if (!StringUtil.isEmpty(event.faceFrame)) {
            avatarView.setWidgetUrl(event.faceFrame);
        }
        nameView.setText(event.nickName);
        if (!StringUtil.isEmpty(event.giftIconUrl)) {
            // The loader's result is cast to Drawable; until it arrives, the gift text keeps its
            // layout content.
            GlideImageLoader.loadDrawable(event.giftIconUrl,new Callback(){
                @Override
                public void onCallback(Object o) {
                    Drawable drawable = (Drawable)o;
                    onDrawableLoaded(drawable);
                }

                public void onDrawableLoaded(Drawable drawable) {
                    setRewardText(drawable);
                }
            });
        } else {
            // With no icon url, the pebble drawable fills the first image slot straight away.
            setRewardText(BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_yellow_pebble));
        }
        // Example: luckyTimes 5 gives "5" followed by the desc_times string.
        timesView.setText(event.luckyTimes + ResourceUtils.getString(R.string.desc_times));
        // Big wins get an extra animation
        if (event.luckyTimes >= 100) {
            // Example: a multiplier of 100 decodes the big-win file; 99 skips it.
            SVGAParser parser = new SVGAParser(BaseApp.getInstance());
            parser.decodeFromAssets("svga-anim/lucky_gift_big_win.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    // Decoding finishes later, so the animation is not started on a banner that
                    // has already left the window.
                    if (rootView.getContext() == null || !rootView.isAttachedToWindow()) {
                        return;
                    }
                    winAnimView.setVideoItem(videoItem);
                    winAnimView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Fills the reward line from the send string, an image slot, the desc_get string, a second
     * image slot and the amount. Example with a send string of 4 chars, desc_get of 3 chars and a
     * reward of "250": the text is 12 chars long. The gift image covers [4,5), the diamond [8,9)
     * and the blue colour [9,12).
     */
    private void setRewardText(Drawable drawable) {
        String rewardStr = String.valueOf(event.rewardAmount);
        String sendStr = ResourceUtils.getString(R.string.send);
        // Each "A" is a placeholder that an image span replaces
        SpannableString spannableString = new SpannableString(sendStr
                + "A"
                + ResourceUtils.getString(R.string.desc_get)
                + "A"
                + rewardStr);
        // An image span draws with the drawable's bounds, so both images are given a 16 dp square.
        drawable.setBounds(0, 0, ScreenUtil.dip2px(16), ScreenUtil.dip2px(16));
        spannableString.setSpan(new CenterImageSpan(drawable), sendStr.length(), sendStr.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable diamond = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_diamond_46);
        diamond.setBounds(0, 0, ScreenUtil.dip2px(16), ScreenUtil.dip2px(16));
        // Counted back from the end, so the diamond always takes the slot just before the amount,
        // whatever the lengths of the localized strings.
        spannableString.setSpan(new CenterImageSpan(diamond), spannableString.length() - rewardStr.length() - 1, spannableString.length() - rewardStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36A8FA")), spannableString.length() - rewardStr.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        giftView.setText(spannableString);
    }

    @Override
    public long getDelay() {
        return 500L;
    }

    @Override
    public long getDisplayDuration() {
        return 4000L;
    }

    @Override
    public View createView(ViewGroup group, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.niko_layout_gift_luck, group, false);

        rootView = view.findViewById(R.id.layout_root);
        sendToView = view.findViewById(R.id.tv_send_to);
        bgView = view.findViewById(R.id.v_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        nameView = view.findViewById(R.id.tv_name);
        timesView = view.findViewById(R.id.tv_times);
        giftView = view.findViewById(R.id.tv_gift);
        winAnimView = view.findViewById(R.id.svga_win);

        bindData();
        return view;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onHidden() {
        // Null until createView runs; stopping here keeps a hidden banner from going on animating.
        if (winAnimView != null) {
            winAnimView.stopAnimation();
            winAnimView.clearAnimation();
        }
    }

}
