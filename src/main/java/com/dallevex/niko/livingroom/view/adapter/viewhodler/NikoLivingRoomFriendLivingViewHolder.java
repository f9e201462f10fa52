/*
 * Shows a friend-went-live hint row. It binds no data and only forwards row taps to a listener set
 * from outside.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

/**
 * 好友开播提示
 */
public class NikoLivingRoomFriendLivingViewHolder extends BaseLivingRoomViewHolder {

    private View.OnClickListener clickListener;

    public NikoLivingRoomFriendLivingViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The listener is looked up at tap time, so setClickListener may be called before or after
        // construction, and a tap before it is set does nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(LivingRoomMessageEvent lrme) {

    }
}
