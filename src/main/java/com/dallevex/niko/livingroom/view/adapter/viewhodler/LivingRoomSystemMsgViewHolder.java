/*
 * Renders several kinds of system notices into a single text view, choosing the text, colour,
 * background and click behaviour from the event type. Activity broadcasts are handled by
 * bindBroadcastMessage, which may attach a row click that opens a web page. Gift-award notices
 * (type 38) are built from a spannable string with placeholder characters, and applySpans later
 * swaps those characters for icons. Because a holder is reused for many events, bind first resets
 * the click listener and background that other branches change.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.duowan.Show.ActivityBannerNotice;
import com.duowan.Show.ActivityBroadcast;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.common.webview.WebBrowserActivity;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.resouces.NikoResourceManager;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.user.LinkClickSpan;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.CustomHtmlTagHandler;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class LivingRoomSystemMsgViewHolder extends BaseLivingRoomViewHolder {

    /**
     * Set from outside; the nickname span of a type 38 message reads it at click time, so it may
     * be assigned or replaced after binding.
     */
    private OnNickNameClickByPubMsgListener nickNameClickListener;

    public void setNickNameClickListener(OnNickNameClickByPubMsgListener nickNameClickListener) {
        this.nickNameClickListener = nickNameClickListener;
    }

    private TextView contentView;

    public LivingRoomSystemMsgViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = itemView.findViewById(R.id.tv_info);
    }


    @Override
    public void bind(final LivingRoomMessageEvent event) {

        // Clears any click listener that bindBroadcastMessage left from an earlier event, so a
        // reused row does not open an old URL.
        itemView.setOnClickListener(null);
        // Restores the default frame, because the type 34 branch swaps in a different background.
        contentView.setBackgroundResource(R.drawable.living_share_bg_frame);
        if (event.type == 1) {
            contentView.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
            // The notice content goes into a system-info template and is parsed as HTML, and
            // CustomHtmlTagHandler handles the custom tags it contains.
            contentView.setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.system_info), event.messageNotice.sContent), null, new CustomHtmlTagHandler(contentView, new LinkClickSpan.LinkClickListener() {
                @Override
                public void onLinkClick(Object uri) {
                }
            })));

        } else if (event.type == 15) {
            contentView.setTextColor(ResourceUtils.getColor(R.color.common_red_color));
            String content = String.format(ResourceUtils.getString(R.string.living_room_data_card_kick_broastcast_content), event.nickName);
            contentView.setText(content);
        } else if (event.type == 18) {
            // The lucky-gift messages (types 18 and 19) share this fixed cyan; type 18 also names
            // the gift, while type 19 shows only the award count.
            contentView.setTextColor(Color.parseColor("#7EEDFF"));
            contentView.setText(String.format(ResourceUtils.getString(R.string.lucky_gift_chat_msg), event.giftName, String.valueOf(event.awardCount)));
        } else if (event.type == 19) {
            contentView.setTextColor(Color.parseColor("#7EEDFF"));
            contentView.setText(String.format(ResourceUtils.getString(R.string.lucky_gift_win_broadcast), String.valueOf(event.awardCount)));
        } else if (event.type == 22) {
            bindBroadcastMessage(event);
        } else if (event.type == 34) {
            // Only this branch keeps the text colour left over from an earlier bind; the template
            // is given opening and closing font tags that tint a part of its text.
            contentView.setBackgroundResource(R.drawable.bg_accept_gift_in_return);
            contentView.setText(
                    Html.fromHtml(
                            String.format(
                                    ResourceUtils.getString(R.string.gift_in_return_for),
                                    "<font color=\"#A3FFFFFF\">",
                                    "</font>")
                    )
            );
        } else if (event.type == 36) {
            contentView.setTextColor(ResourceUtils.getColor(R.color.white));
            contentView.setText(Html.fromHtml(String.format(ResourceUtils.getString(R.string.system_info), event.data)));
        } else if (event.type == 38) {
            contentView.setTextColor(ResourceUtils.getColor(R.color.white));
            // The nickname length fixes the end of the clickable span set below, which covers
            // exactly the nickname inside tipsFront.
            final int len = event.nickName.length();
            final String diamond = String.valueOf(event.awardCount);
            String s = ResourceUtils.getString(R.string.label_congratulations,":");
            final String tipsFront = s + event.nickName +  ResourceUtils.getString(R.string.desc_send);
            final String tipsLast = ResourceUtils.getString(R.string.desc_get_award);
            // Each literal "A" marks where an icon goes: the first sits right after tipsFront (for
            // the avatar or pebble) and the second sits just before the diamond count, and
            // applySpans covers both with image spans.
            final SpannableString str = new SpannableString(tipsFront + "A" + event.giftName + "\t\n" + ResourceUtils.getString(R.string.desc_get) + "A" + diamond + tipsLast);
            // The clickable range runs from s.length() to s.length()+len, which is exactly the
            // nickname. For example, if s is "Congratulations:" (16 characters) and the nickname
            // is "Bo", it covers indexes 16 to 18.
            str.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NotNull View widget) {
                    // Quick repeated taps are ignored, and nothing happens when no nickname
                    // listener is set.
                    if(!RxClickUtils.isFastClick()){
                        if(LivingRoomSystemMsgViewHolder.this.nickNameClickListener != null){
                            LivingRoomSystemMsgViewHolder.this.nickNameClickListener.onNickNameClick(event.userId, event.nickName, event.identityType);
                        }
                    }
                }

                @Override
                public void updateDrawState(@NotNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#FFE223"));
                }
            },s.length(),s.length()+len,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // With an avatar URL, the text is set only once Glide returns the drawable, and the
            // callback's Object result is cast to Drawable.
            if (!StringUtil.isEmpty(event.avatarUrl)) {
                    GlideImageLoader.loadDrawable(event.avatarUrl, new Callback() {
                        @Override
                        public void onCallback(Object e) {
                            onDrawableLoaded((Drawable) e);
                        }
                        private void onDrawableLoaded(Drawable drawable) {
                            applySpans(drawable, str, tipsFront, diamond, tipsLast);
                        }
                    });
            } else {
                // Without an avatar, a local pebble drawable takes the place of the first "A", and
                // the text is set at once.
                applySpans(BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_yellow_pebble), str, tipsFront, diamond, tipsLast);
            }
        }
    }

    /**
     * Replaces the two "A" placeholders with 16dp icons, colours the diamond count and sets the
     * finished text. It must run after the clickable nickname span has been added so that every
     * span is present when setText is called.
     */
    private void applySpans(Drawable drawable, SpannableString str, String tipsFront, String diamond, String tipsLast) {
        int width = ScreenUtil.dp2px(16);
        int height = width;
        drawable.setBounds(0, 0, width, height);
        // The first placeholder is the single character at tipsFront.length().
        str.setSpan(new CenterImageSpan(drawable), tipsFront.length(), tipsFront.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable1 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_diamond_46);
        drawable1.setBounds(0, 0, width, height);
        // The second placeholder sits just before the diamond digits. With diamond "50" and a
        // tipsLast of 5 characters in a 40-character string, the digits start at 33, so the icon
        // covers index 32.
        str.setSpan(new CenterImageSpan(drawable1), str.length() - diamond.length() - tipsLast.length() - 1, str.length() - diamond.length() - tipsLast.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Colours exactly the diamond digits, which in that example are indexes 33 to 35.
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#36A8FA")), str.length() - diamond.length() - tipsLast.length(), str.length() - tipsLast.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());//不设置没有点击事件
        contentView.setText(str);
    }

    /**
     * Fills the row from an ActivityBroadcast or ActivityBannerNotice payload, adds a 40dp award
     * icon on the leading side, and attaches a click that opens the payload's URL if one is
     * present.
     */
    private void bindBroadcastMessage(LivingRoomMessageEvent event) {
        contentView.setTextColor(Color.WHITE);
        int size = CommonUtil.dp2px(40);// 40dp
        // Relative compound drawables come in start, top, end, bottom order, and the current ones
        // are reused so that only one slot changes.
        final Drawable[] drawables = contentView.getCompoundDrawablesRelative();
        // In RTL layouts the icon goes into the end slot and the old end drawable moves to the
        // start; otherwise the icon replaces the start drawable.
        if (LanguageUtil.isLayoutRtl()) {
            contentView.setCompoundDrawablesRelative(
                    drawables[2],drawables[1], ResourceUtils.getDrawableWithIntrinsic(
                    contentView.getContext(), R.drawable.icon_message_public_living_award, size, size ), drawables[3]
            );
        } else {
            contentView.setCompoundDrawablesRelative(
                    ResourceUtils.getDrawableWithIntrinsic(
                            contentView.getContext(), R.drawable.icon_message_public_living_award, size, size ),
                    drawables[1], drawables[2], drawables[3]);
        }

        String jumpUrl = null;
        String number = null;

        // An ActivityBroadcast carries its content, URL and click type in mParamMap, and the
        // content's placeholders are filled from that same map.
        if(event.data instanceof ActivityBroadcast){
            Map<String, String> params = ((ActivityBroadcast) event.data).mParamMap;
            String content = params.get("content");
            jumpUrl = params.get("url");
            number=params.get("clickType");
            if (!CommonUtil.isEmpty(content)) {
                contentView.setText(NikoResourceManager.replacePlaceholders(NikoResourceManager.parseLocalizedValue(content), params));
            }
        }else if(event.data instanceof ActivityBannerNotice){
            ActivityBannerNotice payload = (ActivityBannerNotice) event.data;
            String content = payload.sContentLang;
            jumpUrl = payload.sActionUrl;
            Map<String, String> params = payload.mParamMap;
            number=params.get("clickType");
            if (!CommonUtil.isEmpty(content)) {
                contentView.setText(NikoResourceManager.replacePlaceholders(NikoResourceManager.parseLocalizedValue(content), params));
            }else {
                //拉取server端多语言文件
                NikoResourceManager.getInstance().setTextAsync(contentView,payload.sContentMd5,payload.sContentUrl,"content",payload.mParamMap);
            }
        }
        // A click listener is attached only when a URL was found; other payloads keep the null
        // listener set at the top of bind.
        if(!CommonUtil.isEmpty(jumpUrl)) {
            String clickType = number;
            int i = 0;
            NumberConvertUtil.parseInt(clickType, i);
            String url = jumpUrl;
            // The URL is copied into an effectively final local so that the lambda can capture it.
            itemView.setOnClickListener((View view)-> {
                //跳转
                openUrl(url,view);
            });
        }
    }

    /**
     * Opens the URL in the in-app browser with an empty title, and does nothing when no network is
     * available.
     */
    private static void openUrl(String url, View view) {
        boolean available = NetworkManager.isNetworkAvailable(BaseApp.getInstance());
        if (!available) {
            return;
        }

        WebBrowserActivity.start(view.getContext(), url, "");
    }

}
