/*
 * Carries one teammate gift event as a set of public fields, plus a private table of lucky gift
 * wins keyed by multiple index. The copy constructor builds a new event from an existing one but
 * carries over only some of the fields. It also shares the same list and SparseArray objects with
 * the source instead of duplicating them. putLuckGift, getLuckGift and clearLuckGifts are the only
 * access to that table.
 */
package com.dallevex.niko.common.websocket.bean;

import android.util.SparseArray;

import com.dallevex.niko.livingroom.widget.normal_gift.LuckGiftBean;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.util.ArrayList;
import java.util.List;

/**
 * 队友礼物消息
 */
public class NikoPublicGiftEffectEvent {
    public String senderAvatar;          //赠送者头像
    public String senderName;            //赠送者
    public List<UserActivityPrivilege> senderPrivilege;   //用户特权
    public String giftName;              //礼物名
    public String giftIcon;              //礼物图片
    public String blindBoxIcon = "";          // 礼物盲盒ICON
    public String sMultiRoomUrl;         //多城市礼物动画
    public float giftCost;               //礼物价格
    public int count;                    //赠送数
    public long goldCoinCount;    //礼物价值
    public long goldCoinCountTotal;    //礼物总价值
    public long senderUid;             //赠送者UID
    public long time;                    //显示时间
    public int comboCount;                 //礼物倍率
    public int giftTypeId;
    public long sendTimestamp;           //时间戳
    public long luckPayBack;             //节奏彩
    public int luckMP;
    public boolean isQuickCombo;
    public long roomId;         //房间号
    public long comboGroup;
    public int sendVipLevel;
    public String presentAvatar;              //被赠送者头像
    public String presentName;
    public String presentAvatarFrame;
    public String avatarWidgetUrl;            //赠送者头像框（无特权时使用）
    public boolean didNotShowOnSeat = false; //不显示到座位
    public boolean isLuckGift;// 是否是幸运礼物
    public ArrayList<BlindBoxReward> rewards = null;
    public boolean isBlindBox;          // 是否是盲盒礼物
    public String bgImage;               //盲盒奖励背景图
    /**
     * Created lazily by putLuckGift, so it stays null until the first win is recorded.
     */
    private SparseArray<LuckGiftBean> luckGiftArray; //队友使用幸运礼物时中奖显示的数据列表
    public long presentUid;
    public int giftIdType;
    public boolean isLuckGiftFlag;
    public String resource;              //礼物特效资源
    public long roomShowIncome;          //房间收入
    public long totalIncome;             //总收入
    public int comboStartScore;          //快速连送起始连击数
    public NikoPublicGiftEffectEvent() {
    }

    /**
     * Several fields are not copied and keep their initial values in the copy: blindBoxIcon,
     * rewards, presentAvatar, presentName, didNotShowOnSeat, isLuckGift, isBlindBox, bgImage,
     * resource, roomShowIncome, totalIncome and comboStartScore.
     */
    public NikoPublicGiftEffectEvent(NikoPublicGiftEffectEvent giftEffectEvent) {
        this.senderAvatar = giftEffectEvent.senderAvatar;
        this.senderName = giftEffectEvent.senderName;
        // Shares the same list object with the source, so a change to that list shows in both
        // events.
        this.senderPrivilege = giftEffectEvent.senderPrivilege;
        this.giftName = giftEffectEvent.giftName;
        this.giftIcon = giftEffectEvent.giftIcon;
        this.sMultiRoomUrl = giftEffectEvent.sMultiRoomUrl;
        this.giftCost = giftEffectEvent.giftCost;
        this.count = giftEffectEvent.count;
        this.goldCoinCount = giftEffectEvent.goldCoinCount;
        this.goldCoinCountTotal = giftEffectEvent.goldCoinCountTotal;
        this.senderUid = giftEffectEvent.senderUid;
        this.time = giftEffectEvent.time;
        this.comboCount = giftEffectEvent.comboCount;
        this.giftTypeId = giftEffectEvent.giftTypeId;
        this.sendTimestamp = giftEffectEvent.sendTimestamp;
        this.luckPayBack = giftEffectEvent.luckPayBack;
        this.luckMP = giftEffectEvent.luckMP;
        this.isQuickCombo = giftEffectEvent.isQuickCombo;
        this.roomId = giftEffectEvent.roomId;
        this.comboGroup = giftEffectEvent.comboGroup;
        this.sendVipLevel = giftEffectEvent.sendVipLevel;
        this.presentUid = giftEffectEvent.presentUid;
        this.presentAvatarFrame = giftEffectEvent.presentAvatarFrame;
        this.avatarWidgetUrl = giftEffectEvent.avatarWidgetUrl;
        // The SparseArray is shared, not duplicated. Calling putLuckGift or clearLuckGifts on
        // either event changes what the other returns from getLuckGift.
        this.luckGiftArray = giftEffectEvent.luckGiftArray;
        this.giftIdType = giftEffectEvent.giftIdType;
        this.isLuckGiftFlag = giftEffectEvent.isLuckGiftFlag;
    }

    /**
     * Records who won at a multiple index, creating the table on first use. A second call with the
     * same index replaces the earlier entry: putLuckGift(2, 100, 1) followed by putLuckGift(2,
     * 200, 3) leaves only uid 200 with count 3 at index 2.
     */
    public void putLuckGift(int multipleIndex, long uid, int luckCount) {
        if (luckGiftArray == null) {
            luckGiftArray = new SparseArray<>();
        }
        luckGiftArray.put(multipleIndex, new LuckGiftBean(uid, luckCount));
    }

    public LuckGiftBean getLuckGift(int multipleIndex) {
        // Returns null both when no win was ever recorded and when the index has no entry.
        return luckGiftArray != null ? luckGiftArray.get(multipleIndex) : null;

    }

    /**
     * 清空幸运礼物中奖数据
     */
    public void clearLuckGifts() {
        // Empties the table but keeps the object, so a copy that shares it sees the entries vanish
        // as well.
        if (luckGiftArray != null) {
            luckGiftArray.clear();
        }
    }

    @Override
    public String toString() {
        // Lists only some fields; privilege, recipient, blind box and income data do not appear.
        return "NikoPublicGiftEffectEvent{" +
                ", senderAvatar='" + senderAvatar + '\'' +
                ", senderName='" + senderName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftIcon='" + giftIcon + '\'' +
                ", giftCost='" + giftCost + '\'' +
                ", count=" + count +
                ", goldCoinCount=" + goldCoinCount +
                ", goldCoinCountTotal=" + goldCoinCountTotal +
                ", senderUid=" + senderUid +
                ", time=" + time +
                ", comboCount=" + comboCount +
                ", giftTypeId=" + giftTypeId +
                ", sendTimestamp=" + sendTimestamp +
                ", luckPayBack=" + luckPayBack +
                ", luckMP=" + luckMP +
                ", sMultiRoomUrl=" + sMultiRoomUrl +
                ", isQuickCombo=" + isQuickCombo +
                ", roomId=" + roomId +
                ", iComboGroup=" + comboGroup +
                ", mLuckGiftArray=" + luckGiftArray +
                '}';
    }
}
