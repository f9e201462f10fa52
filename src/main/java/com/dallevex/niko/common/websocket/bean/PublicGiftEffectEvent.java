/*
 * Carries one audience gift event as public fields, and implements Serializable so it can pass
 * through Java serialization. The copy constructor makes a new event from an existing one. It
 * reuses the same referenced objects, such as the PropsItem and the lists, instead of duplicating
 * them.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 观众礼物消息
 */
public class PublicGiftEffectEvent implements Serializable {
    public PropsItem propsItem;
    public String senderAvatar;          //赠送者头像
    public String senderName;            //赠送者
    public List<UserActivityPrivilege> senderPrivilege;   //用户特权
    public String giftName;              //礼物名
    public String giftIcon;              //礼物图片
    public float giftCost;               //礼物价格
    public int count;                    //赠送数
    public long senderUid;             //赠送者UID
    public int comboCount;                 //礼物倍率
    public int giftTypeId;
    public long sendTimestamp;           //时间戳
    public long luckPayBack;             //节奏彩
    public int luckMP;
    public String sMultiRoomUrl;      //大礼物的高清视频
    public long presentUid;             //被赠送者UID
    public String presentName;
    public List<GiftEffectInfo> giftEffectInfoList;
    public int sendVipLevel;            //送礼用户vip等级
    public String presentAvatar;              //被赠送者头像
    public String presentAvatarFrame;              //被赠送者头像框
    /**
     * Initialised here and not carried over by the copy constructor, so a copy keeps this initial
     * value whatever the source held.
     */
    public String blindBoxIcon = "";          // 礼物盲盒ICON
    /**
     * Also not copied, so every copy starts with rewards set to null.
     */
    public ArrayList<BlindBoxReward> rewards = null;
    public boolean isLuckGift;// 是否是幸运礼物
    public boolean didNotShowOnSeat; // 不显示到座位

    /**
     * Leaves every field at its default; callers fill the fields in afterwards.
     */
    public PublicGiftEffectEvent() {
    }

    /**
     * Copies every field except blindBoxIcon and rewards. Lists and objects are shared with the
     * source, so adding to giftEffectInfoList or senderPrivilege on one event shows in the other.
     */
    public PublicGiftEffectEvent
            (PublicGiftEffectEvent giftEffectEvent) {
        this.propsItem = giftEffectEvent.propsItem;
        this.giftName = giftEffectEvent.giftName;
        this.giftEffectInfoList = giftEffectEvent.giftEffectInfoList;
        this.senderName = giftEffectEvent.senderName;
        this.senderPrivilege = giftEffectEvent.senderPrivilege;
        this.count = giftEffectEvent.count;
        this.senderUid = giftEffectEvent.senderUid;
        this.comboCount = giftEffectEvent.comboCount;
        this.senderAvatar = giftEffectEvent.senderAvatar;
        this.sendTimestamp = giftEffectEvent.sendTimestamp;
        this.sMultiRoomUrl = giftEffectEvent.sMultiRoomUrl;
        this.presentUid = giftEffectEvent.presentUid;
        this.presentName = giftEffectEvent.presentName;
        this.luckPayBack = giftEffectEvent.luckPayBack;
        this.luckMP = giftEffectEvent.luckMP;
        this.giftTypeId = giftEffectEvent.giftTypeId;
        this.giftIcon = giftEffectEvent.giftIcon;
        this.giftCost = giftEffectEvent.giftCost;
        this.sendVipLevel = giftEffectEvent.sendVipLevel;
        this.presentAvatar = giftEffectEvent.presentAvatar;
        this.presentAvatarFrame = giftEffectEvent.presentAvatarFrame;
        this.isLuckGift = giftEffectEvent.isLuckGift;
        this.didNotShowOnSeat = giftEffectEvent.didNotShowOnSeat;
    }

    @Override
    public String toString() {
        // Leaves out the recipient, VIP, lucky gift, multi-room URL and blind box fields.
        return "PublicGiftEffectEvent{" +
                "propsItem=" + propsItem +
                ", giftName='" + giftName + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", giftTypeId='" + giftTypeId + '\'' +
                ", giftEffectInfoList=" + giftEffectInfoList +
                ", senderName='" + senderName + '\'' +
                ", senderPrivilege=" + senderPrivilege +
                ", count=" + count +
                ", giftCost=" + giftCost +
                ", senderUid=" + senderUid +
                ", comboCount=" + comboCount +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", sendTimestamp=" + sendTimestamp +
                '}';
    }
}
