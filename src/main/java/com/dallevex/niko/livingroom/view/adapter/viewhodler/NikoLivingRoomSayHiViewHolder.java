/*
 * Shows a say-hi prompt row in the living-room chat list. The constructor wires the button to the
 * event bus. bind leaves the row alone, so the caller must call setSayHiText to fill in the text
 * with the user's name.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.event.NikoOnSayHiClickEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.EventBusManager;

/**
 * 打招呼消息，点击后发送打招呼事件
 */
public class NikoLivingRoomSayHiViewHolder extends BaseLivingRoomViewHolder {
    private TextView contentText;
    private TextView sayHiButton;

    public NikoLivingRoomSayHiViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentText = (TextView) itemView.findViewById(R.id.tv_content);
        sayHiButton = (TextView) itemView.findViewById(R.id.tv_say_hi);

        sayHiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap posts a new event with no payload, so subscribers cannot tell which row
                // or message was tapped.
                EventBusManager.post(new NikoOnSayHiClickEvent());
            }
        });
    }

    /**
     * Does nothing, so a recycled holder keeps its old text until setSayHiText is called again.
     */
    @Override
    public void bind(LivingRoomMessageEvent messageEvent) {
    }

    public void setSayHiText(LivingRoomMessageEvent messageEvent, String userName) {
        // A null name becomes an empty string so the format does not print "null".
        contentText.setText(String.format(itemView.getContext().getResources().getString(R.string.living_room_public_msg_say_hi_prefix_new), userName == null ? "" : userName));
    }
}
