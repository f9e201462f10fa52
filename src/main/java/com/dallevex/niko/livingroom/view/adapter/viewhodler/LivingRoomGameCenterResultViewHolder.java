/*
 * Renders a game-result banner in the live-room message list from a LiveRoomBanner carried in the
 * event. The notice text comes from the banner's localized HTML when there is an entry for the
 * device language or English. Otherwise it is assembled from the nickname, a diamond image, the
 * diamondNum value and the game name, with coloured and clickable spans. A separate following view
 * opens the game center through OnOpenGameCenterListener with the URL and height taken from the
 * banner parameters. Both listeners are read at click time, so they can be set before or after
 * bind.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.FixedLinkMovementMethod;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.view.OnNickNameClickByPubMsgListener;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.LiveRoomBanner;
import com.dallevex.omhcg.ui.login.user.LinkClickSpan;
import com.dallevex.omhcg.util.CustomHtmlTagHandler;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import org.jetbrains.annotations.NotNull;

public class LivingRoomGameCenterResultViewHolder extends BaseLivingRoomViewHolder {

    /**
     * Notified when the winner's nickname is tapped, in either the HTML text or the fallback text.
     */
    private OnNickNameClickByPubMsgListener nickNameClickListener;

    private OnOpenGameCenterListener openGameCenterListener;

    public LivingRoomGameCenterResultViewHolder(Context context, View itemView) {
        super(context, itemView);
        noticeText = itemView.findViewById(R.id.tv_notice);
        followingView = itemView.findViewById(R.id.tv_following);
    }

    TextView noticeText;
    /**
     * The clickable entry that opens the game center; its visibility is decided on every bind.
     */
    TextView followingView;

    public void setNickNameClickListener(OnNickNameClickByPubMsgListener nickNameClickListener) {
        this.nickNameClickListener = nickNameClickListener;
    }

    public void setOpenGameCenterListener(OnOpenGameCenterListener openGameCenterListener) {
        this.openGameCenterListener = openGameCenterListener;
    }

    /**
     * Only events whose payload is a LiveRoomBanner are rendered, and nothing changes when the
     * banner has no userInfo.
     */
    @Override
    public void bind(LivingRoomMessageEvent data) {
        if (data.data instanceof LiveRoomBanner) {
            LiveRoomBanner banner = (LiveRoomBanner) data.data;
            // First pass: the following view is hidden when action is 0. When parms are present,
            // the check below narrows this further.
            followingView.setVisibility(banner.action == 0 ? View.GONE : View.VISIBLE);

            if (banner.userInfo != null) {
                String nickName = banner.userInfo.nickName;
                String gameName = "";
                String gameUrl = "";
                String gameId = "";
                String webViewHeight = "";
                // All values are strings from the parms map, and a key that is absent gives null.
                if (banner.parms != null) {
                    gameName = banner.parms.get("gameName");
                    gameUrl = banner.parms.get("gameUrl");
                    String type = banner.parms.get("type");
                    gameId = banner.parms.get("diamondNum");
                    webViewHeight = banner.parms.get("webViewHeight");

                    // The following view stays visible only if action was non-zero and type is
                    // "0"; for example, action 1 with type "1" hides it.
                    if (type != null && type.equals("0") && followingView.getVisibility() == View.VISIBLE) {
                        followingView.setVisibility(View.VISIBLE);
                    } else {
                        followingView.setVisibility(View.GONE);
                    }
                    // gameId and gameName are null-guarded so the fallback text and its spans
                    // stay valid.
                    if (gameId == null) {
                        gameId = "";
                    }
                    if (gameName == null) {
                        gameName = "";
                    }
                }

                String nickAnDamond = null;
                // Looks up the lowercased system language code, for example "de", and falls back
                // to the "en" entry. If neither entry exists, the text stays null and the fallback
                // text is built instead.
                if (banner.multiLang != null) {
                    String key = LanguageUtil.getSystemLanguageCode().toLowerCase();
                    if (banner.multiLang.containsKey(key)) {
                        nickAnDamond = banner.multiLang.get(key);
                    } else {
                        nickAnDamond = banner.multiLang.get("en");
                    }
                }

                if (!StringUtils.isEmpty(nickAnDamond)) {
                    // The HTML is parsed with a custom tag handler whose link spans report a bean;
                    // only a Long equal to the banner user's uid triggers the nickname callback.
                    noticeText.setText(Html.fromHtml(nickAnDamond, null, new CustomHtmlTagHandler(noticeText, new LinkClickSpan.LinkClickListener() {
                        @Override
                        public void onLinkClick(Object bean) {
                            if (bean instanceof Long && banner.userInfo.uid == (long) bean) {
                                if (nickNameClickListener != null) {
                                    nickNameClickListener.onNickNameClick(banner.userInfo.udbId, banner.userInfo.nickName, banner.userInfo.nobleLevel);
                                }
                            }
                        }
                    })));
                    noticeText.setMovementMethod(FixedLinkMovementMethod.getSingleton());
                } else {
                    // The fallback text is the nickname, the win text, a placeholder character,
                    // the diamondNum value, the game-name text and the game name. If userName is
                    // 12 characters and gameId is "50", the image covers index 12, blue covers 13
                    // to 15 and yellow covers the last gameName.length() characters.
                    String userName = nickName + " " + ResourceUtils.getString(R.string.desc_wins_game) + " ";

                    // The "A" is only a slot for the diamond image span set below, which draws
                    // over that single character.
                    String fullText = userName + "A" + gameId + " " + ResourceUtils.getString(R.string.desc_wins_game_name) + " " + gameName;

                    SpannableString ss = new SpannableString(fullText);
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NotNull View view) {
                            // The tap is dropped when RxClickUtils reports a fast repeated click.
                            if (!RxClickUtils.isFastClick()) {
                                if (nickNameClickListener != null){
                                    nickNameClickListener.onNickNameClick(banner.userInfo.udbId, banner.userInfo.nickName, banner.userInfo.nobleLevel);
                                }
                            }
                        }

                        @Override
                        public void updateDrawState(@NotNull TextPaint ds) {
                            // Overriding without calling super gives the nickname a fixed yellow
                            // colour and no link underline.
                            ds.setColor(Color.parseColor("#FFE223"));
                        }
                    }, 0, nickName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    Drawable drawable = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_diamond_46);
                    // The image span draws the drawable at its bounds, so they are set here to
                    // 16dp square.
                    drawable.setBounds(0, 0, ScreenUtil.dip2px(16.0F), ScreenUtil.dip2px(16.0F));
                    ss.setSpan(new CenterImageSpan(drawable),
                            userName.length(), userName.length() + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#36A8FA")), userName.length() + 1, userName.length() + 1 + gameId.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFE223")), ss.length() - gameName.length(), ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod lets the ClickableSpan receive taps; the HTML branch uses
                    // FixedLinkMovementMethod instead.
                    noticeText.setMovementMethod(LinkMovementMethod.getInstance());
                    noticeText.setText(ss);
                }

                // Final copies so the anonymous click listener below can capture these values.
                final String url = gameUrl;
                final String height = webViewHeight;
                followingView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The game center opens only when both url and height are non-empty. A
                        // height that is not an integer throws NumberFormatException, which is
                        // caught and printed, so that tap does nothing.
                        if (!StringUtils.isEmpty(url) && !StringUtils.isEmpty(height)) {
                            try {
                                if (openGameCenterListener != null) {
                                    openGameCenterListener.onOpenGameCenter(url, Integer.valueOf(height));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the game URL and the webViewHeight parameter parsed to an int.
     */
    public interface OnOpenGameCenterListener {
        void onOpenGameCenter(String url, int height);
    }

}
