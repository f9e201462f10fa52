/*
 * Common base for the living-room message view holders: it keeps the creating context and makes
 * each subclass render one LivingRoomMessageEvent through bind.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;

public abstract class BaseLivingRoomViewHolder extends RecyclerView.ViewHolder {

    protected Context context;

    public BaseLivingRoomViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public abstract void bind(LivingRoomMessageEvent event);
}
