/*
 * Renders a share row in the living-room message list. bind accepts only type-31 events and wires
 * a click on the invite text to a listener that is set separately, so the listener can be assigned
 * before or after binding and is read at tap time.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

public class AnchorShareViewHolder extends BaseLivingRoomViewHolder {

    View rootView;

    TextView inviteView;

    private OnShareClickListener shareListener;

    public AnchorShareViewHolder(Context context, View itemView) {
        super(context, itemView);
        inviteView = itemView.findViewById(R.id.tv_invite);
        rootView = itemView;
    }


    @Override
    public void bind(LivingRoomMessageEvent event) {
        // Null or non-31 events return early, which leaves any click handler from an earlier bind
        // in place.
        if (event == null || event.type != 31) {
            return;
        }
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onShareClick();
                }
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnShareClickListener {
        void onShareClick();
    }

}
