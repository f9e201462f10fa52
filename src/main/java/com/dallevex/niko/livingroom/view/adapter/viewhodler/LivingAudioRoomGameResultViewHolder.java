/*
 * Renders a type-32 game result row: the sender's medals and name as clickable text, plus an image
 * for the first result value. bind records the event in boundData and may load a privilege image
 * asynchronously. Only after that does onUserDrawableReady build the text, and it drops callbacks
 * for an event that a newer bind has replaced. Tapping the name passes the user's nickname, id and
 * VIP level to the sender listener.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultPublicEvent;
import com.dallevex.niko.livingroom.utils.LivingRoomPreMedalHolder;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class LivingAudioRoomGameResultViewHolder extends BaseLivingRoomViewHolder {

    TextView nameView;

    ImageView resultView;

    ImageView ownerView;

    ImageView adminView;

    Resources resources;

    private LivingRoomChatViewHolder.OnSenderClickListener senderClickListener;

    private LiveGameResultPublicEvent boundData;

    public LivingAudioRoomGameResultViewHolder(Context context, View itemView) {
        super(context, itemView);
        nameView = itemView.findViewById(R.id.tv_name);
        resultView = itemView.findViewById(R.id.iv_result);
        ownerView = itemView.findViewById(R.id.iv_room_owner);
        adminView = itemView.findViewById(R.id.iv_room_admin);
        resources = context.getResources();
    }

    public void setOnSenderClickListener(LivingRoomChatViewHolder.OnSenderClickListener senderClickListener) {
        this.senderClickListener = senderClickListener;
    }


    @Override
    public void bind(LivingRoomMessageEvent event) {
        if (event.type != 32) {
            return;
        }
        LiveGameResultPublicEvent data = (LiveGameResultPublicEvent) event.data;
        // boundData is set before the validity check, so even an invalid event makes pending loads
        // from the previous bind get dropped.
        boundData = data;
        // A null payload, an empty value list or a missing user leaves the views as they were.
        if (data == null || CollectionUtils.isEmpty(data.valueList) || data.userInfo == null) {
            return;
        }
        RoomListUserInfo info = data.userInfo;

        Callback<Drawable> callback = drawable -> onUserDrawableReady(info, data, drawable);

        String privilegeUrl = UIUtil.findPrivilegeUrl(info.vUserActivityPrivilegeList);
        if (!TextUtils.isEmpty(privilegeUrl)) {
            // This load finishes later; a result for an event that is no longer bound is ignored.
            GlideImageLoader.loadDrawable(privilegeUrl, callback);
        } else {
            // Without a privilege URL, the text is built right away with no extra drawable.
            callback.onCallback(null);
        }

    }


    private void onUserDrawableReady(RoomListUserInfo info, LiveGameResultPublicEvent data, Drawable drawable) {
        // This is a reference comparison: only the exact object from the latest bind passes, so
        // two equal but distinct events still count as different.
        if (data != boundData) {
            return;
        }
        buildResultText(info, data, drawable);
    }

    private void buildResultText(final RoomListUserInfo user, LiveGameResultPublicEvent data, Drawable
            drawable) {

        SpannableStringBuilder builder = new SpannableStringBuilder();
        new LivingRoomPreMedalHolder()
                .setExtraDrawable(drawable)
                .appendMedals(user.lUserId, builder);
        // The name turns orange only when the medal holder appended something. 0 means no override
        // and is resolved to the default colour inside updateDrawState.
        int textColor = builder.length() > 0 ? resources.getColor(R.color.color_orange) : 0;

        // The clickable span covers the nickname, colon and trailing space, so "Ann" becomes the
        // five characters "Ann: ".
        StringBuilder nameBuilder = new StringBuilder(String.format("%s:", user.sNickName));
        nameBuilder.append(" ");

        SpannableString nameSpannable = new SpannableString(nameBuilder.toString());
        nameSpannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (senderClickListener != null) {
                    senderClickListener.onSenderClicked(user.sNickName, user.lUserId, "", user.getIVipLev());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (textColor != 0) {
                    ds.setColor(textColor);
                } else {
                    ds.setColor(resources.getColor(R.color.color_A3FFFFFF));
                }
            }
        }, 0, nameBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(nameSpannable);
        nameView.setText(builder);

        try {
            // The first value is used directly as an image resource id, and any exception from
            // that is printed instead of propagating.
            resultView.setImageResource(data.valueList.get(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
