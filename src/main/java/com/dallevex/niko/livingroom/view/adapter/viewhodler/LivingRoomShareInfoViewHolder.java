/*
 * Renders a share notice in the living-room message list by putting the event's nickname into a
 * localized template; events whose type is not 21 leave the text view unchanged.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomShareInfoViewHolder extends BaseLivingRoomViewHolder {
    private TextView infoView;

    public LivingRoomShareInfoViewHolder(Context context, View itemView) {
        super(context, itemView);
        infoView = itemView.findViewById(R.id.tvInfo);
    }

    @Override
    public void bind(LivingRoomMessageEvent lrme) {
        if (lrme.type == 21) {
            // The template string's format specifier receives the nickname, so a null nickname
            // would appear in the text as the word "null".
            infoView.setText(String.format(ResourceUtils.getString(R.string.share_room_public_message), lrme.nickName));
        }
    }
}
