/*
 * Plain mutable holder with public fields and no constructor. Whoever builds a message sets type
 * and the fields that type uses, and every other field keeps its Java default of 0, false or null.
 * Readers must switch on type before touching the payload fields, since most are null for any
 * given type.
 */
package com.dallevex.niko.common.websocket.bean;

import com.duowan.Nimo.BSLotteryEndBoardcast;
import com.duowan.Nimo.WS_RoomViewerChange;
import com.duowan.Nimo.WS_StreamNew;
import com.duowan.Nimo.WS_StreamStop;
import com.duowan.Show.SendItemSubBroadcastPacket;
import com.dallevex.niko.common.bean.SendFlyGiftBean;
import com.dallevex.niko.common.bean.TransDownFriendLivingRsp;
import com.dallevex.niko.common.bean.TransDownRankTopRsp;
import com.dallevex.niko.common.bean.TransDownRankUpRsp;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.MessageNotice;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.util.ArrayList;

/**
 * One message of a room's public message list (and of the room's own bus events). type names
 * what it is, and with it which of the fields below it carries: 1 system text and 2 a user's
 * chat (messageNotice), 3 a gift (sendItemPacket, resource, or blindBoxNotice), 4 a viewer change
 * (viewerChange), 5 / 6 the stream stopped / started (streamStop / streamNew), 7 a new follower
 * (followerNickName), 8 a user silenced (targetName, forbidSeconds), 10 / 11 rank changes
 * (rankTopRsp / rankUpRsp), 14 a fly gift (flyGiftBean), 15 a user kicked (userId, nickName),
 * 21 a share (userId, nickName), 22 / 27 / 28 / 32 event results (data), 33 / 37 rank banners
 * (nickName, avatarUrl, faceFrame, rankName), 38 a lucky gift win, 39 a subscription (udbId,
 * nickName, data as the text).
 */
public class LivingRoomMessageEvent {
    /**
     * Only the values listed above are described, and nothing in the class checks that a type
     * matches the fields filled.
     */
    public int type;
    public long roomId;

    /** The chat or system text (types 1 and 2). */
    public MessageNotice messageNotice;
    /** The gift sent (type 3). */
    public SendItemSubBroadcastPacket sendItemPacket;
    /** The gift's effect resource. */
    public String resource;
    /**
     * For type 3, either this or sendItemPacket with resource is filled, so check for null before
     * use.
     */
    public BlindBoxNotice blindBoxNotice;
    public SendFlyGiftBean flyGiftBean;
    public BSLotteryEndBoardcast winningBroadcast;
    public WS_RoomViewerChange viewerChange;
    public WS_StreamStop streamStop;
    public WS_StreamNew streamNew;
    public TransDownRankTopRsp rankTopRsp;
    public TransDownRankUpRsp rankUpRsp;
    public TransDownFriendLivingRsp friendLiving;
    /** What the message shows besides the fields above: a text or an event of its own. */
    public Object data;

    /**
     * Three separate user ids are kept. The type list names userId for kicks and shares and udbId
     * for subscriptions, so each reader must take the field its type fills.
     */
    public long userId;
    public long udbId;
    public long uid;
    public long anchorId;
    public long fanUdbId;
    public String nickName;
    public String avatarUrl;
    public String faceFrame;
    public int nobleLevel;
    public int identityType;
    /**
     * Can be passed straight to the UIUtil privilege lookups, which take a List of
     * UserActivityPrivilege and treat null as no privileges.
     */
    public ArrayList<UserActivityPrivilege> senderPrivileges;

    public String followerNickName;
    public String targetName;
    public long forbidSeconds;
    public int micIndex;
    public String rankName;
    public boolean followed;
    public boolean followSuccess;
    public int action;

    public String giftName;
    public String giftIconUrl;
    public String propsName;
    public String propsIcon;
    public int amount;
    public int multiple;
    public int awardCount;
    public int luckyTimes;
    public long rewardAmount;

    /**
     * Prints only the type, room and user identity; the payload fields are left out of logs.
     */
    @Override
    public String toString() {
        return "LivingRoomMessageEvent{type=" + type + ", roomId=" + roomId + ", userId=" + userId
                + ", udbId=" + udbId + ", nickName='" + nickName + "'}";
    }
}
