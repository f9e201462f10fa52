/*
 * Displays a type-25 event's notice content in white and first clears any click listener left on
 * the recycled row. Other event types change nothing except that listener.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomAudioStateViewHolder extends BaseLivingRoomViewHolder {

    private TextView infoView;

    public LivingRoomAudioStateViewHolder(Context context, View itemView) {
        super(context, itemView);
        infoView = itemView.findViewById(R.id.tv_info);
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        itemView.setOnClickListener(null);
        if (event.type == 25) {
            // Type-25 events are expected to carry a messageNotice, since it is read directly.
            infoView.setText(event.messageNotice.sContent);
            infoView.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
        }
    }
}
