/*
 * Builds a lucky-gift award banner, shown after three seconds for five seconds. createView shows
 * the winner's avatar and frame. When the sent gift is found, it also sets a title naming the user
 * and that gift in red. It then builds a line with an inline diamond image and the amount in blue,
 * and loads the background from notifyImg. When the gift is not found, only the avatar is set.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.EUriLuckyGiftAwardNotice;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

public class LuckyGiftAwardDiamondBroadcast implements NikoIBannerBroadcast {

    private EUriLuckyGiftAwardNotice notice;
    private NikoAvatarView avatarView;
    private ImageView bgView;
    private TextView titleView;
    private TextView noticeView;

    public LuckyGiftAwardDiamondBroadcast(EUriLuckyGiftAwardNotice notice) {
        this.notice = notice;
    }

    @Override
    public long getDelay() {
        return 3000;
    }

    @Override
    public long getDisplayDuration() {
        return 5000;
    }

    @Override
    public View createView(ViewGroup group, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.item_lucky_top_banner_broadcast, group, false);
        bgView = view.findViewById(R.id.view_bg);
        avatarView = view.findViewById(R.id.iv_avatar);
        titleView = view.findViewById(R.id.tv_title);
        noticeView = view.findViewById(R.id.tv_notice);

        if (notice != null) {
            // Logs the notice's background url before anything is bound.
            LogUtils.d("onLuckyGiftAwardDiamond notify img %s", notice.notifyImg);
            avatarView.setAvatarUrl(notice.avatarUrl);
            // Set before any frame url, so the widget stays at resource id 0 when faceFrame is
            // empty.
            avatarView.setWidgetResId(0);
            if (!StringUtil.isEmpty(notice.faceFrame)) {
                avatarView.setWidgetUrl(notice.faceFrame);
            }

            PropsItem item = GiftDataMgr.getInstance().findPropsItem(notice.sendGiftId);
            if (item != null) {
                // The gift name is wrapped in a red font tag and passed with the nickname into
                // desc_get_lucky_times; the whole title is rendered as HTML.
                titleView.setText(Html.fromHtml(ResourceUtils.getString(R.string.desc_get_lucky_times, notice.getNickName(), "<font color=\"#F31C53\">" + item.sPropsName + "</font>")));

                String amountStr = "";
                String sendStr = "";
                int startIndex = 0;
                // When the gift goes to the anchor, the amount is wrapped in parentheses. Example:
                // amount 300 and a send string of S chars ending in "(" give "300)", so the text
                // is S+5 chars long. The diamond sits at [S, S+1), and startIndex 2 starts the
                // colour at S-1, so "(", the diamond and "300)" all turn blue.
                if (notice.send2Anchor) {
                    PropsItem item2 = GiftDataMgr.getInstance().findPropsItem(notice.send2AnchorGiftId);
                    amountStr = notice.amount + ")";
                    if (item2 != null) {
                        sendStr = ResourceUtils.getString(R.string.desc_win_gift, item2.getSPropsName()) + "(";
                    } else {
                        // An unknown anchor gift fills the format with an empty name and no
                        // opening parenthesis.
                        sendStr = ResourceUtils.getString(R.string.desc_win_gift, "");
                    }
                    startIndex = 2;
                } else {
                    // With startIndex 0, the colour covers only the amount digits.
                    amountStr = notice.amount + "";
                    sendStr = ResourceUtils.getString(R.string.desc_win_gift, "");
                }

                // "A" is a placeholder that the diamond image span replaces
                SpannableString spannableString = new SpannableString(sendStr
                        + "A"
                        + amountStr);
                Drawable diamond = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_diamond_15);
                // The diamond is given an 11 dp square, since an image span draws with the
                // drawable's bounds.
                diamond.setBounds(0, 0, ScreenUtil.dip2px(11), ScreenUtil.dip2px(11));
                // Counted back from the end, so the diamond always lands just before the amount
                // text.
                spannableString.setSpan(new CenterImageSpan(diamond), spannableString.length() - amountStr.length() - 1, spannableString.length() - amountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36A8FA")), spannableString.length() - amountStr.length() - startIndex, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                noticeView.setText(spannableString);
                // The background is loaded only inside the found-gift branch, so an unknown gift
                // also leaves the layout's default background.
                GlideImageLoader.loadImage(bgView, (Object) notice.notifyImg);
            }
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

    }
}
