/*
 * Renders a card that shares a room, either in a group chat through bindGroupMessage or in a
 * one-to-one chat through bindMessage. Both pick the icon and colors first: shareType 2 gets the
 * game icon with blue backgrounds and any other value gets green, and a type of 15 selects the
 * "mine" background and left-button variants. Both then call bindShare, which fills the title,
 * content and avatar, reports a show event and attaches the join click. Last, both decide whether
 * the time header is shown, using a two-minute gap from the previous message.
 */
package com.dallevex.omhcg.ui.im.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.LivingRoomInfoShare;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.utils.ToastUtil;

public class LivingRoomShareHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private ImageView avatarView;
    private Message message;
    private GroupMessage groupMessage;
    private View contentLayout;
    private TextView joinButton;
    private ImageView iconView;


    public LivingRoomShareHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        contentView = itemView.findViewById(R.id.content);
        timeView = itemView.findViewById(R.id.txt_time_info);
        avatarView = itemView.findViewById(R.id.img_avatar);
        joinButton = itemView.findViewById(R.id.tv_join);
        iconView = itemView.findViewById(R.id.icon);
        contentLayout = itemView.findViewById(R.id.ly_content);
    }

    /**
     * The type argument only selects the background variants, and 15 selects the "mine" ones.
     */
    public void bindGroupMessage(int type, final GroupMessage groupMessage, GroupMessage preGroupMessage) {
        final LivingRoomInfoShare info = (LivingRoomInfoShare) groupMessage.ext;
        this.groupMessage = groupMessage;
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(groupMessage.nickName);
        // With no share info, the icon, backgrounds, texts and join click keep the values from the
        // previous bound item, and only the time header below is updated.
        if (info != null) {
            if (info.shareType == 2) {
                iconView.setImageResource(R.drawable.ic_im_game);
                if (type == 15) {
                    contentLayout.setBackgroundResource(R.drawable.im_deep_blue_mine_bg);
                    joinButton.setBackgroundResource(R.drawable.im_blue_left_btn_selector);
                } else {
                    contentLayout.setBackgroundResource(R.drawable.im_deep_blue_bg);
                    joinButton.setBackgroundResource(R.drawable.im_blue_btn_selector);
                }
            } else {
                // The group variant uses the group audio icon, while bindMessage uses the plain
                // audio icon.
                iconView.setImageResource(R.drawable.icon_im_audio_group);
                if (type == 15) {
                    contentLayout.setBackgroundResource(R.drawable.im_deep_green_mine_bg);
                    joinButton.setBackgroundResource(R.drawable.im_green_left_btn_selector);
                } else {
                    contentLayout.setBackgroundResource(R.drawable.im_deep_green_bg);
                    joinButton.setBackgroundResource(R.drawable.im_green_btn_selector);
                }
            }
            // Group cards always show the sender's avatar and report the channel as "group".
            bindShare(info, groupMessage.avatarUrl, "group");
        }
        if (preGroupMessage == null) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(groupMessage.createTime));
        } else if (groupMessage.createTime - preGroupMessage.createTime <= 2 * 60 * 1000) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(groupMessage.createTime));
        }
    }

    public void bindMessage(int type, final Message message, Message preMessage) {
        // info is dereferenced without a null check, so ext here must be a non-null
        // LivingRoomInfoShare.
        final LivingRoomInfoShare info = (LivingRoomInfoShare) message.ext;
        this.message = message;
        timeView.setVisibility(View.GONE);
        if (info.shareType == 2) {
            iconView.setImageResource(R.drawable.ic_im_game);
            if (type == 15) {
                contentLayout.setBackgroundResource(R.drawable.im_deep_blue_mine_bg);
                joinButton.setBackgroundResource(R.drawable.im_blue_left_btn_selector);
            } else {
                contentLayout.setBackgroundResource(R.drawable.im_deep_blue_bg);
                joinButton.setBackgroundResource(R.drawable.im_blue_btn_selector);
            }
        } else {
            iconView.setImageResource(R.drawable.icon_im_audio);
            if (type == 15) {
                contentLayout.setBackgroundResource(R.drawable.im_deep_green_mine_bg);
                joinButton.setBackgroundResource(R.drawable.im_green_left_btn_selector);
            } else {
                contentLayout.setBackgroundResource(R.drawable.im_deep_green_bg);
                joinButton.setBackgroundResource(R.drawable.im_green_btn_selector);
            }
        }

        // When sendFrom is 1 the card shows the current user's avatar, and otherwise the avatar
        // stored on the message.
        if (message.sendFrom == 1) {
            bindShare(info, UserManager.getAvatarUrl(), "friend");
        } else {
            bindShare(info, message.avatarUrl, "friend");
        }
        // The header appears for the first item or after a gap over 120000 ms. A 60000 ms gap
        // hides it, and 180000 shows it.
        if (preMessage == null) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(message.createTime));
        } else if (message.createTime - preMessage.createTime <= 2 * 60 * 1000) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(message.createTime));
        }
    }


    public void bindShare(final LivingRoomInfoShare info, String avatarUrl, String channel) {
        String scene = "audience";
        // The scene is "host" only when the room's anchor id equals the current user's id, and
        // "audience" otherwise.
        if (info.anchorId == UserManager.getUdbUserId().longValue()) {
            scene = "host";
        }
        // This fires on every bind, so an item that is rebound while scrolling reports the show
        // event again.
        TrackerManager.getInstance().onEvent(EventEnum.PARTY_SHARE_SHOW, "scene", scene, "channel", channel);
        // The scene is copied into a final local so the anonymous click listener can capture it.
        final String clickScene = scene;
        this.contentView.setText(info.content);
        this.titleView.setText(info.title);
        GlideImageLoader.loadUrlSquare(avatarView, avatarUrl, R.drawable.user_profile_default);
        // The listener is replaced on each bind, so it always opens the room of the currently
        // bound info.
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only roomFrom 2 opens the room. Any other value shows a toast instead.
                if (info.roomFrom == 2) {
                    TrackerManager.getInstance().onEvent(EventEnum.PARTY_SHARE_CLICK, "scene", clickScene, "channel", "friend");
                    OpenLivingRoomUtil.openLivingRoom(itemView.getContext(), info.roomId, info.anchorId, null, null, 4);
                } else {
                    ToastUtil.showShort(R.string.other_sign_version_lower_tips);
                }
            }
        });
    }


}
