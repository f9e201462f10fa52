/*
 * Shows a mute announcement in the message list: for events of type 8, bind puts the event's
 * targetName (not its nickName) into a localized template and sets it on the info view. Events of
 * other types leave the view unchanged.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomSystemForbidViewHolder extends BaseLivingRoomViewHolder
{
    private TextView infoView;

    public LivingRoomSystemForbidViewHolder(Context context, View itemView)
    {
        super(context, itemView);
        infoView = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bind(LivingRoomMessageEvent lrme)
    {
        if (lrme.type == 8)
        {
            String txt = String.format(ResourceUtils.getString(R.string.living_room_data_card_ban_speak_broastcast), lrme.targetName);
            infoView.setText(txt);
        }
    }

}
