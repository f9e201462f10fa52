/*
 * Shows a live-room banner announcing a noble purchase or renewal. The constructor stores the
 * notice and callbacks. createView inflates the layout, loads the avatar, frame, background and
 * medal images, and formats a message. The message is chosen by purchase type and by whether a
 * room host is named, and its leading characters are tinted. The other interface methods return
 * fixed timing and priority values and forward onShown to the callbacks.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.OpenNobleBannerNotice;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class NikoNoblePaymentBroadcast implements NikoIBannerBroadcast {

    private OpenNobleBannerNotice notice;
    private NoblePaymentBannerCallBacks callbacks;

    private ImageView bgView;
    private NikoAvatarView avatarView;
    private TextView noticeText;
    private ImageView medalView;
    private TextView countText;

    public NikoNoblePaymentBroadcast(OpenNobleBannerNotice notice, NoblePaymentBannerCallBacks callBacks) {
        this.notice = notice;
        this.callbacks = callBacks;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {

        // Inflated with attachToRoot false, so the returned view is not yet a child of parent and
        // the caller must add it.
        View view = inflater.inflate(R.layout.broadcast_noble_payment, parent, false);
        bgView = view.findViewById(R.id.view_bg);

        avatarView = view.findViewById(R.id.iv_avatar);
        noticeText = view.findViewById(R.id.tv_notice);
        medalView = view.findViewById(R.id.medal);
        countText = view.findViewById(R.id.noble_count);

        avatarView.setAvatarUrl(notice.avatarUrl);
        avatarView.setWidgetUrl(notice.faceFrameUrl);

        GlideImageLoader.loadUrlWithPlaceholder(bgView, notice.bannerUrl, R.drawable.bg_gift_accumulate_default);

        String userNameStr = notice.userName;
        String anchorNameStr = notice.roomHostUserName;

        String content;
        String levelNameStr = "";
        // With no config for this level, levelNameStr stays empty and the medal image is not
        // loaded, so the message is formatted with an empty level name.
        NobleLevelConfig levelConfig = NobleCenter.getInstance().getLevelConfig(notice.nobleLevel);
        if (levelConfig != null) {
            levelNameStr = NobleCenter.getInstance().getLevelName(notice.nobleLevel);
            GlideImageLoader.loadImage(medalView, levelConfig.getSIcon());
        }
        // The count is only written for a positive buyNum, e.g. 3 gives "+3"; for zero or less
        // countText keeps its layout text.
        if (notice.buyNum > 0) {
            String buyNum = String.valueOf(notice.buyNum);
            countText.setText("+" + buyNum);
        }

        // buyType 1 selects the purchase wording and any other value the renewal wording. Each has
        // a host variant, used only when the host id is positive and the host name is non-empty;
        // otherwise the shorter format without the host name is used.
        if (notice.buyType == 1) {
            if (notice.roomHostUdbId > 0 && !TextUtils.isEmpty(notice.roomHostUserName)) {
                content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment), userNameStr, anchorNameStr, levelNameStr);
            } else {
                content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment_not_room), userNameStr, levelNameStr);
            }
        } else {
            if (notice.roomHostUdbId > 0 && !TextUtils.isEmpty(notice.roomHostUserName)) {
                content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment_renewal), userNameStr, anchorNameStr, levelNameStr);
            } else {
                content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment_renewal_not_room), userNameStr, levelNameStr);
            }
        }

        SpannableString spannableString = new SpannableString(content);
        // The span always starts at 0 and covers as many characters as the user name has, e.g.
        // "Ann" tints characters 0 to 3 of the formatted text. An empty or null name leaves end at
        // 0, giving a zero-length span.
        int start = 0;
        int end = 0;

        if (!TextUtils.isEmpty(userNameStr)) {
            end = start + userNameStr.length();
        }

        // White unless the notice supplies a color; Color.parseColor throws
        // IllegalArgumentException on a value it cannot parse, and nothing here catches it.
        String colorStr = "#FFFFFF";
        if (!TextUtils.isEmpty(notice.bannerTextColor)) {
            colorStr = notice.bannerTextColor;
        }
        ForegroundColorSpan nickNameSpan = new ForegroundColorSpan(Color.parseColor(colorStr));
        spannableString.setSpan(nickNameSpan, start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        noticeText.setText(spannableString);
        return view;
    }

    @Override
    public void onShown() {
        // Passes the notice to onBannerClick when the banner is shown; without callbacks nothing
        // is reported.
        if (callbacks != null) {
            callbacks.onBannerClick(notice);
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public long getDisplayDuration() {
        // 5 seconds, in milliseconds.
        return 5 * 1000;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getDelay() {
        return 500;
    }

    /**
     * Of these two methods, this class only calls onBannerClick, from onShown.
     */
    public interface NoblePaymentBannerCallBacks {
        void onBannerClick(OpenNobleBannerNotice notice);

        void onBannerClose(OpenNobleBannerNotice notice);
    }
}
