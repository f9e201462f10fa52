/*
 * Renders a subscribe message row, but only for events of type 39; other types leave the row as it
 * was. A noble level above 0 looks up the level config to show the noble icon, store the name
 * colour and apply the chat colour. Level 0 or below hides the icon and resets to white text. The
 * text is a clickable nickname followed by the message data. The name colour is kept in a field
 * and read when the span is drawn, not when it is built.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.FixedLinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class NikoLivingRoomSubscribeRoomViewHolder extends BaseLivingRoomViewHolder {
    private ImageView adminIcon;
    private ImageView ownerIcon;
    private ImageView nobleIcon;
    private TextView contentView;
    /**
     * Noble values from the last type-39 bind; nameColor is read later by the nickname span
     * whenever it redraws.
     */
    protected String iconUrl;
    protected String nameColor;
    protected String chatColor;
    private LivingRoomChatViewHolder.OnSenderClickListener senderClickListener;

    public NikoLivingRoomSubscribeRoomViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = (TextView) itemView.findViewById(R.id.tv_content);
        ownerIcon = (ImageView) itemView.findViewById(R.id.iv_room_owner);
        adminIcon = (ImageView) itemView.findViewById(R.id.iv_room_admin);
        nobleIcon = (ImageView) itemView.findViewById(R.id.noble_icon);
    }

    public void setSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener senderClickListener) {
        this.senderClickListener = senderClickListener;
    }

    @Override
    public void bind(LivingRoomMessageEvent messageEvent) {
        // Any other event type returns without touching the views, icon or colours.
        if (messageEvent.type == 39) {
            int nobleLv = messageEvent.nobleLevel;
            if (nobleLv > 0) {
                NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(nobleLv);
                if (config != null) {
                    iconUrl = config.getSIcon();
                    nameColor = config.getNobleRightRule().getColorName();
                    chatColor = config.getNobleRightRule().getColorChat();
                    nobleIcon.setVisibility(View.VISIBLE);
                    GlideImageLoader.loadUrlWithPlaceholder(nobleIcon, iconUrl, 0);
                    // An unparsable colour string is caught, so the text keeps whatever colour it
                    // had before.
                    if (chatColor != null) {
                        try {
                            contentView.setTextColor(Color.parseColor(chatColor));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Clearing the fields matters because the nickname span reads nameColor at draw
                // time; a stale value would tint a non-noble name.
                nobleIcon.setVisibility(View.GONE);
                nameColor = null;
                chatColor = null;
                contentView.setTextColor(Color.WHITE);
            }

            Context context = contentView.getContext();
            // A link movement method is needed for the ClickableSpan on the nickname to receive
            // taps.
            contentView.setMovementMethod(FixedLinkMovementMethod.getSingleton());

            try {
                contentView.setText(buildSubscribeText(context, messageEvent));
                contentView.requestLayout();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SpannableStringBuilder buildSubscribeText(Context context, final LivingRoomMessageEvent messageEvent) {
        Resources res = context.getResources();
        //判断为哪种类型消息
        long lSenderUid = messageEvent.udbId;
        long anthorId = LivingRoomManager.getInstance().getAnchorId();;
        int messageState = lSenderUid < anthorId ? -1 : lSenderUid == anthorId ? 0 : 1;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        StringBuilder sb = new StringBuilder();
        // String.format adds one trailing space and the append adds another, so the clickable span
        // covers the nickname plus two spaces. A null nickname prints as "null".
        sb.append(String.format("%s ", messageEvent.nickName));
        sb.append(" ");
        SpannableString spannable = new SpannableString(sb.toString());
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (senderClickListener != null) {
                    // The message data is cast to String and passed along with the nickname and
                    // uid; 0 is passed as the level.
                    senderClickListener.onSenderClicked(messageEvent.nickName, messageEvent.udbId, (String) messageEvent.data, 0);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // 有贵族名字颜色时使用该颜色，否则使用默认颜色
                if (nameColor != null && nameColor.length() > 0) {
                    try {
                        ds.setColor(Color.parseColor(nameColor));
                    } catch (IllegalArgumentException e) {
                        ds.setColor(res.getColor(R.color.color_A3FFFFFF));
                    }
                } else {
                    ds.setColor(res.getColor(R.color.color_A3FFFFFF));
                }
            }
        }, 0, sb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannable);

        // The data is appended unstyled after the nickname and is not part of the clickable range.
        spannableStringBuilder.append((CharSequence) messageEvent.data);
        return spannableStringBuilder;
    }
}
