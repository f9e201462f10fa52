/*
 * Shows a rank-up entry in the living-room message list. The constructor finds the avatar,
 * nickname and rank views once, and bind fills them from the event's rank-up payload. A tap
 * anywhere on the row posts an event-bus message that does not depend on which event was bound.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.bean.TransDownRankUpRsp;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingRoomRankUpViewHolder extends BaseLivingRoomViewHolder
{

    ImageView avatarView;
    TextView nicknameView;
    TextView rankView;

    public LivingRoomRankUpViewHolder(Context context, View itemView) {
        super(context, itemView);
        avatarView = itemView.findViewById(R.id.iv_avatar);
        nicknameView = itemView.findViewById(R.id.tv_nickname);
        rankView = itemView.findViewById(R.id.tv_rank);

        // The listener is attached once per holder, so it stays in place across rebinds; it always
        // posts code 14 with value 2 and carries no data from the bound event.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusManager.post(new EventCenter<>(14, 2));
            }
        });
    }

    @Override
    public void bind(LivingRoomMessageEvent lrme)
    {
        // Events of any other type leave all three views showing whatever they held before.
        if (lrme.type == 11) {
            TransDownRankUpRsp rsp = lrme.rankUpRsp;
            nicknameView.setText(rsp.getNickName());
            rankView.setText(String.valueOf(rsp.getRank()));
            // The image is requested only when the avatar URL is non-null and the user id is
            // non-empty; in every other case the avatar view is left untouched.
            if (rsp.getAvatarUrl() != null && !rsp.getUdbUserId().equals("")) {
                ImageLoadManager.getInstance()
                        .with(context)
                        .url(rsp.getAvatarUrl())
                        .into(avatarView);
            }
        }
    }

}
