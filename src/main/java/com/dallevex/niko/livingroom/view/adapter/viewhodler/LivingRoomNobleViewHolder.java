/*
 * Base holder for live-room chat rows. It reads the sender's info from the event and derives
 * VIP-based styling for the text view. bind picks the sender info by event type, then either
 * applies the name and chat colors or resets the bubble background, and finally records the level
 * icon url. The stored values are read back through the getters, so bind must run before them.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.duowan.Show.SendItemSubBroadcastPacket;
import com.dallevex.base.R;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.widget.BubbleChatTextView;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.SenderInfo;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;

/**
 * 贵族
 */

public class LivingRoomNobleViewHolder extends RecyclerView.ViewHolder {

    protected View itemRootView;
    protected ImageView nobleIcon,roomOwnerIcon,roomAdminIcon;

    // 贵族信息
    private String levelIcon;
    /**
     * Name and chat colors come from the sender's noble rule; chatColor is null when there is no
     * rule or no chat color.
     */
    private String nameColor;
    private String chatColor;

    /**
     * applyNobleColors hands this view the sender info and reads the rule bean back from it.
     */
    protected BubbleChatTextView contentView;

    public LivingRoomNobleViewHolder(View itemView) {
        super(itemView);
        contentView = (BubbleChatTextView) itemView.findViewById(R.id.content);
        nobleIcon = (ImageView) itemView.findViewById(com.dallevex.omhcg.R.id.noble_icon);
        roomOwnerIcon = (ImageView) itemView.findViewById(com.dallevex.omhcg.R.id.iv_room_owner);
        roomAdminIcon = (ImageView) itemView.findViewById(com.dallevex.omhcg.R.id.iv_room_admin);

        itemRootView = itemView;
    }

    /**
     * Type 3 events take sender info from the gift packet and type 2 events from the message
     * notice; any other type, or a missing payload, resets the bubble and clears the level icon.
     */
    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void bind(LivingRoomMessageEvent event) {
        SenderInfo senderInfo = null;
        if (event.type == 3) {
            if (event.sendItemPacket !=null) {
                SendItemSubBroadcastPacket packet = event.sendItemPacket;
                senderInfo = packet.getTSenderInfo();
            }

        } else if (event.type == 2) {
            if (event.messageNotice !=null) {
                MessageNotice messageNotice = event.messageNotice;
                senderInfo = messageNotice.getTUserInfo();
            }
        }
        int vipLevel=0;
        if (senderInfo != null) {
            vipLevel = senderInfo.iVipLev;
            applyNobleColors(senderInfo);
        } else {
            resetBubble();
        }
        loadNobleIcon(vipLevel);
    }

    private void resetBubble() {
        contentView.resetBackground();
    }

    /**
     * A level of 0 or below, or a level without a config, leaves no icon url.
     */
    private void loadNobleIcon(int vipLevel) {
        if (vipLevel > 0) {
            NobleLevelConfig levelConfig = NobleCenter.getInstance().getLevelConfig(vipLevel);
            if (levelConfig != null) {
                levelIcon = levelConfig.getSIcon();
            } else {
                levelIcon = null;
            }
        } else {
            levelIcon = null;
        }
    }

    /**
     * The content view derives the rule bean from the sender info it was just given, so
     * setMSenderInfo must come before getMNobleRightRuleBean. A chat color that fails to parse is
     * still stored, but the text color is left unchanged.
     */
    private void applyNobleColors(SenderInfo senderInfo) {
        String nameColor = null;
        String chatColor = null;
        if (senderInfo != null) {
            contentView.setMSenderInfo(senderInfo);
            NobleLevelConfig.NobleRightRuleBean nobleRightRuleBean = contentView.getMNobleRightRuleBean();
            if (nobleRightRuleBean != null) {
                nameColor = nobleRightRuleBean.getColorName();
                chatColor = nobleRightRuleBean.getColorChat();
            }

        }
        this.nameColor = nameColor;
        if (chatColor != null) {
            this.chatColor = chatColor;
            try {
                contentView.setTextColor(Color.parseColor(chatColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            this.chatColor = null;
            contentView.setTextColor(Color.WHITE);
        }
    }


    public String getLevelIcon() {
        return levelIcon;
    }

    public String getNameColor() {
        return nameColor;
    }

    public String getChatColor() {
        return chatColor;
    }

    public void setBackgroundListener(NobleViewHolderListener listener) {
        contentView.setMOnBackgroundUpdateListener(listener);
    }

    public interface NobleViewHolderListener {
        void onBackgroundUpdated();
    }

}
