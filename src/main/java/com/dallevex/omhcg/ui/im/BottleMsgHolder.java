/*
 * Binds one chat message row. The timestamp is shown only when enough time has passed since the
 * previous message. A string in the message's extra data becomes a hashtag wish label and is also
 * reported to the adapter's listener. The avatar is chosen by who sent the message.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

public class BottleMsgHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private TextView contentView;
    private TextView timeView;
    private AvatarViewWithFrame avatarView;
    private TextView iconView;
    private IMSessionMessageListAdapter.Listener listener;
    private Message message;
    private GroupMessage groupMessage;

    public BottleMsgHolder(View itemView, IMSessionMessageListAdapter.Listener listener) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        contentView = itemView.findViewById(R.id.content);
        timeView = itemView.findViewById(R.id.txt_time_info);
        avatarView = itemView.findViewById(R.id.img_avatar);
        iconView = itemView.findViewById(R.id.icon);
        this.listener = listener;
    }


    /**
     * prevMessage is the row shown above this one, or null for the first row, which always shows
     * its time.
     */
    public void bindMessage(Message message, Message prevMessage) {
        this.message = message;
        timeView.setVisibility(View.GONE);
        if (prevMessage == null) {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(message.createTime));
        } else if (message.createTime - prevMessage.createTime <= 2 * 60 * 1000) {
            timeView.setVisibility(View.GONE);
        } else {
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(DateTime.formatRelativeTime(message.createTime));
        }

        // Only a String extra is read as a wish type; any other extra leaves the icon text
        // unchanged.
        if (message.ext != null && message.ext instanceof String) {
            String wishType = (String) message.ext;
            iconView.setText(getWishLabel(wishType));
            if (listener != null) {
                // Runs on every bind, so a row scrolled back into view reports its wish type
                // again.
                listener.onBottleWish(wishType);
            }
        }

        // A sendFrom of 1 takes the avatar and frame of the logged-in user; any other value uses
        // those stored on the message. Both fall back to the default profile drawable.
        if (message.sendFrom == 1) {
            avatarView.setAvatar(UserManager.getAvatarUrl(), UserManager.getFaceFrame(), R.drawable.user_profile_default);
        } else {
            avatarView.setAvatar(message.avatarUrl, message.faceFrame, R.drawable.user_profile_default);
        }


    }

    /**
     * Maps "1" and "2" to their own labels; every other string, including an empty one, gets the
     * third label. The result is always prefixed with "#", and wishType must not be null.
     */
    public String getWishLabel(String wishType) {
        if (wishType.equals(String.valueOf(1))) {
            return "#" + BaseApp.getInstance().getString(R.string.label_bottle_wish1);
        } else if (wishType.equals(String.valueOf(2))) {
            return "#" + BaseApp.getInstance().getString(R.string.label_bottle_wish2);
        } else {
            return "#" + BaseApp.getInstance().getString(R.string.label_bottle_wish3);
        }
    }
}
