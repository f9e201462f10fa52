/*
 * Holds one chat message row for ObjectBox. Every public field without @Transient is stored, and
 * the int constants name the template kinds and send states that the int fields carry.
 */
package com.dallevex.omhcg.model.db.table;

import android.support.annotation.Keep;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Uid;

@Keep
@Entity
@Uid(4279138568760652606L)
public final class Message {
    public static final int SEND_FROM_ME = 1;
    public static final int SEND_FROM_PEER = 2;
    /**
     * 消息发送成功
     */
    public static final int STATE_SEND_OK = 0;
    /**
     * 消息发送失败
     */
    public static final int STATE_SEND_FAILED = 1;
    /**
     * 消息发送中
     */
    public static final int STATE_SENDING = 2;

    public static final int APPLY_FRIEND_REQ_TEMPLATE = 1;//申请添加好友

    public static final int GAME_INVITE_REJECT_TEMPLATE = 2;// 游戏邀请被拒绝

    public static final int GAME_INVITE_CANCELLED_TEMPLATE = 3;// 游戏邀请被取消

    public static final int GAME_INVITE_TIMEOUT_TEMPLATE = 4;// 游戏邀请超时

    public static final int LIVE_VOICE_INVITE_TEMPLATE = 5;// 直播语音邀请

    public static final int TEAM_GAME_INVITE_TEMPLATE = 6;// 组队游戏邀请

    /**
     * 游戏结果表情包
     */
    public static final int GAME_RESULT_EMOTICAN_TEMPLATE = 7;
    /**
     * 群聊邀请
     */
    public static final int GROUP_CHAT_INVITE_TEMPLATE = 8;
    /**
     * 独立游戏邀请
     */
    public static final int INDIE_GAME_INVITATION_TEMPLATE = 9;

    public static final int COMPETITION_SHARE_TEMPLATE = 10;

    public static final int LIVING_ROOM_SHARE = 11;

    public static final int BOTTLE_TEMPLATE = 12;

    public static final int SYS_TEMPLATE = 13;

    //订阅通知
    public static final int SYS_SUBSCRIPTION = 14;

    //关注
    public static final int SYS_ATTENTION = 15;


    @Id
    public long id;

    public long userId;
    public String nickName;
    public String avatarUrl;
    /**
     * 消息创建时间
     */
    @Index
    public long createTime;
    public String msgContent;
    public int aiType;
    public int nobleLevel;
    public String faceFrame;

    public int msgType;
    public int unread;
    public int sendState;
    public int msgContentType;
    public long clientTimestamp;
    // 服务器消息id
    public String serverMsgId;

    /**
     * JSON 字符串
     */
    public String payloadJson;

    /**
     * 群组邀请状态
     */
    public int groupInviteState;


    public int sendFrom;


    @Transient
    public int onlineStatus;


    @Transient
    public Object ext;

    @Transient
    public String msgId;
}
