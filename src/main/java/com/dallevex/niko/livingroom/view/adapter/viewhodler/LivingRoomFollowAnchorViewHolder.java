/*
 * Shows a "followed streamer" notice for type 7 events by formatting the localized
 * followed_streamer string with the follower's nickname into the follower TextView.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.ResourceUtils;

public class LivingRoomFollowAnchorViewHolder extends BaseLivingRoomViewHolder {

    private TextView followerText;

    public LivingRoomFollowAnchorViewHolder(Context context, View itemView) {
        super(context, itemView);
        followerText = itemView.findViewById(R.id.tv_follower);
    }

    @Override
    public void bind(LivingRoomMessageEvent data) {
        // For other event types the text from any earlier bind stays in place.
        if (data.type == 7) {
            String anchorName = ResourceUtils.getString(R.string.followed_streamer);
            followerText.setText(String.format(anchorName, data.followerNickName));
        }
    }

}
