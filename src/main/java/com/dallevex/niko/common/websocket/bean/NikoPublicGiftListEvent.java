/*
 * Builds a list entry for a gift sent in a room, either from a regular send broadcast packet or
 * from a blind box notice together with one of its rewards. Both paths take the room ID and
 * current user ID from the caller and stamp the local time.
 */
package com.dallevex.niko.common.websocket.bean;

import com.duowan.Show.SendItemSubBroadcastPacket;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;

public class NikoPublicGiftListEvent {
    public String senderAvatar;                   //赠送者头像
    public String senderName;                     //赠送者
    public int count;                             //赠送数量
    public long senderUid;                      //赠送者UID
    public long presenterUid;                   //被赠送者UID
    public String roomId;                         //房间号
    public String userId;                         //当前用户ID
    public long roomShowIncome;                  //房间收入
    public long totalIncome;                      //总收入
    public long timestamp;                        //时间戳
    public int quickComboCount;
    public boolean isLuckGift;// 是否是幸运礼物
    /**
     * Neither constructor sets isLuckGift or isBoxGift, so both stay false unless the caller sets
     * them.
     */
    public boolean isBoxGift;// 宝箱礼物 (uri 9900)

    public NikoPublicGiftListEvent() {

    }

    public NikoPublicGiftListEvent(SendItemSubBroadcastPacket sendItemSubBroadcastPacket, String roomId, String userId) {
        senderAvatar = sendItemSubBroadcastPacket.sSendUserHeadIcon;
        senderName = sendItemSubBroadcastPacket.sSenderNick;
        count = sendItemSubBroadcastPacket.iItemCount;
        senderUid = sendItemSubBroadcastPacket.lSenderUid;
        presenterUid = sendItemSubBroadcastPacket.lPresenterUid;
        this.roomId = roomId;
        this.userId = userId;
        this.roomShowIncome = sendItemSubBroadcastPacket.lRoomShowIncome;
        this.totalIncome = sendItemSubBroadcastPacket.lTotalInCome;
        // Taken from the local clock when the event is built, not from a time carried in the
        // packet.
        this.timestamp = System.currentTimeMillis();
        this.quickComboCount = sendItemSubBroadcastPacket.iQuickComboCount;

    }

    public NikoPublicGiftListEvent(BlindBoxNotice blindBoxNotice, BlindBoxReward blindBoxReward, String roomId, String userId) {
        // Sender details and count are filled only when a consumer is present. Otherwise they stay
        // null or zero, and the reward amount is not read.
        if (blindBoxNotice.consumer != null) {
            senderAvatar = blindBoxNotice.consumer.avatarUrl;
            senderName = blindBoxNotice.consumer.nickName;
            count = blindBoxReward.amount;
            senderUid = blindBoxNotice.consumer.udbId;
        }

        // presenterUid is left at zero when the notice has no presenter.
        if (blindBoxNotice.presenter != null) {
            presenterUid = blindBoxNotice.presenter.udbId;
        }
        this.roomId = roomId;
        this.userId = userId;
        this.timestamp = System.currentTimeMillis();
    }
}
