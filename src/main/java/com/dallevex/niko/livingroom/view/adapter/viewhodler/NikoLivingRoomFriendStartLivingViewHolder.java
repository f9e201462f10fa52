/*
 * Shows a "friend started streaming" line in the message list. bind puts the friend's nickname
 * into a localized template, colours the nickname, and attaches a row click that hands the
 * friend's profile and room data to a Listener. The Listener is set separately through setListener
 * and is read only when the row is tapped.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.bean.TransDownFriendLivingRsp;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import huya.com.libcommon.utils.ResourceUtils;

import java.util.List;

public class NikoLivingRoomFriendStartLivingViewHolder extends BaseLivingRoomViewHolder {
    /**
     * Receives the nickname, avatar URL, user id, room id and activity privileges of the friend
     * who started streaming.
     */
    public interface Listener {
        void onFriendStartLiving(String nick, String avatar, long uid, long roomId, List<UserActivityPrivilege> activityPrivileges);
    }

    private TextView nickView;

    private Listener listener;

    public NikoLivingRoomFriendStartLivingViewHolder(Context context, View itemView) {
        super(context, itemView);
        nickView = itemView.findViewById(R.id.tv_nick);

    }

    @Override
    public void bind(LivingRoomMessageEvent lrme) {
        final TransDownFriendLivingRsp friendLiving = lrme.friendLiving;
        // Events without a friend-living payload leave the text and the click listener exactly as
        // the previous bind set them.
        if (friendLiving != null) {
            String text = ResourceUtils.getString(R.string
                    .niko_friend_start_living_public_screen_text);
            String nickname = friendLiving.getNickName();
            // A null nickname is formatted as an empty string, so the template is shown without a
            // name.
            text = String.format(text, nickname == null ? "" : nickname);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(text);
            if (!TextUtils.isEmpty(nickname)) {
                // The span starts at the first place the nickname occurs in the formatted text; it
                // is added only when the nickname is non-empty.
                int start = text.indexOf(nickname);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FCEB87")),
                        start, start + nickname.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            nickView.setText(builder);
            // The listener is replaced on each bind so that the click captures the current
            // payload; the data it passes is read from that payload at tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onFriendStartLiving(friendLiving.getNickName(), friendLiving.getAvatarUrl(), friendLiving.getUdbUserId(), friendLiving.getRoomId(), friendLiving.getVUserActivityPrivilegeList());
                    }
                }
            });
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
