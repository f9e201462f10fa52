/*
 * Builds a banner for a blind-box gift, shown after 2000 ms for 4000 ms. It shows the presenter's
 * avatar and frame, and the gift's icon looked up in GiftDataMgr by the reward id. It adds the
 * reward's background image and a line of presenter name, a "send gift" string and the consumer's
 * name in yellow. Everything is bound once in createView from the notice and reward passed to the
 * constructor.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.CustomHtmlTagHandler;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomBlindBoxBroadcast implements NikoIBannerBroadcast {


    private BlindBoxNotice notice;
    private BlindBoxReward reward;
    private NikoAvatarView avatarView;
    private TextView noticeView;
    private ImageView bgView;
    private ImageView giftView;
    private CustomHtmlTagHandler tagHandler;

    public LivingRoomBlindBoxBroadcast(BlindBoxNotice notice, BlindBoxReward reward) {
        this.notice = notice;
        this.reward = reward;
    }

    @Override
    public long getDelay() {
        return 2000;
    }

    @Override
    public long getDisplayDuration() {
        return 4000;
    }

    @Override
    public View createView(ViewGroup group, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_blind_box_banner_broadcast, group, false);
        bgView = view.findViewById(R.id.view_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        noticeView = view.findViewById(R.id.tv_notice);
        giftView = view.findViewById(R.id.iv_gift);
        // Names default to empty strings, so a missing consumer or presenter only leaves a gap in
        // the text.
        String consumerName = "";
        String presenterName = "";
        if (notice != null) {
            if (notice.consumer != null) {
                consumerName = notice.consumer.nickName;
            }
            if (notice.presenter != null) {
                avatarView.setAvatarUrl(notice.presenter.avatarUrl);
                // Called before any frame url, so when faceFrame is empty the avatar keeps
                // resource id 0 as its widget.
                avatarView.setWidgetResId(0);
                if (!StringUtil.isEmpty(notice.presenter.faceFrame)) {
                    avatarView.setWidgetUrl(notice.presenter.faceFrame);
                }
                presenterName = notice.presenter.nickName;
            }

            // The reward id is narrowed to int for the gift lookup.
            PropsItem item = GiftDataMgr.getInstance().findPropsItem((int) reward.rewardId);
            // The background is loaded only when the gift and its phone resource are found, so an
            // unknown gift leaves both images at their layout defaults.
            if (item != null && item.tPhoneResource != null) {
                GlideImageLoader.loadImage(giftView, (Object) item.tPhoneResource.sIcon);
                if (!StringUtils.isEmpty(reward.bgImg)) {
                    GlideImageLoader.loadImage(bgView, (Object) reward.bgImg);
                }
            }

            // The format puts the presenter first, then the send_gift string, then the consumer in
            // a yellow font tag; the names pass through Html.fromHtml with the rest.
            noticeView.setText(Html.fromHtml(String.format("%s%s<font color=\"#FFE223\">%s</font>", presenterName, ResourceUtils.getString(R.string.send_gift), consumerName)));
        }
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
        if (tagHandler != null) {
            tagHandler.clear();
        }
    }
}
