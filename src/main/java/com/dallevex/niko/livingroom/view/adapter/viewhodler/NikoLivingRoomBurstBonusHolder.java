/*
 * Shows a burst-bonus announcement: when the event's data is a NikoLivingRoomBurstBroadcastBean,
 * bind builds an award string from the bean and formats it with the user's name into a localized
 * tip. Any other kind of data leaves the text unchanged.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.base.R;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.bean.NikoLivingRoomBurstBroadcastBean;

public class NikoLivingRoomBurstBonusHolder extends BaseLivingRoomViewHolder {

    private View rootView;
    private TextView contentView;

    public NikoLivingRoomBurstBonusHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = itemView.findViewById(R.id.content);
        rootView = itemView;
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        if (event.data instanceof NikoLivingRoomBurstBroadcastBean) {
            NikoLivingRoomBurstBroadcastBean nikoLivingRoomBurstBroadcastBean = (NikoLivingRoomBurstBroadcastBean) event.data;
            StringBuilder boxAwardString = new StringBuilder();
            // The hour prefix appears only for a positive expiry. For example, an expiry of 24
            // with bonus "Box" and count 3 gives "24hBoxx3", while an expiry of 0 gives "Boxx3".
            if (nikoLivingRoomBurstBroadcastBean.getiExpire() > 0) {
                boxAwardString.append(nikoLivingRoomBurstBroadcastBean.getiExpire()).append("h");
            }
            // The bonus name, a literal "x" and the count are always appended, so an empty name
            // still yields something like "x3".
            boxAwardString.append(nikoLivingRoomBurstBroadcastBean.getBonusName()).append("x").append(nikoLivingRoomBurstBroadcastBean.getiNum());
            contentView.setText(contentView.getContext().getString(com.dallevex.omhcg.R.string.niko_living_room_burst_dialog_gift_succeed_user_tips, nikoLivingRoomBurstBroadcastBean.getUserName(), boxAwardString.toString()));
        }
    }
}
