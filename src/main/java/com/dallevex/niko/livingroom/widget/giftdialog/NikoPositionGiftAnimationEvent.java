/*
 * Holds the data of one positioned gift animation: sender and receiver uids, combo and gift
 * counts, icon, gift type, cost, a room url and an expiry value. Three static factories build it
 * from different incoming notices, and plain getters and setters expose each field. The animation
 * view compares events by senderUid and presentUid. Fields a factory does not copy keep the Java
 * defaults of 0 or null, except multiRoomUrl, which starts as an empty string.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.hcg.BlindBoxNotice;

public class NikoPositionGiftAnimationEvent {
    private long senderUid; // 赠送人id
    private long presentUid; // 被赠送人id
    private int comboCount;   // 连击数
    private long sendTimestamp; // 发送时间戳
    private int count; // 礼物数量
    private String giftIcon; // 礼物图标

    private int giftTypeId; // 礼物ID
    /**
     * Starts empty, so an event built by fromBlindBox has a non-null url.
     */
    private String multiRoomUrl = "";
    private float giftCost; // 礼物价值
    /**
     * -1 when built by fromPublicGiftEffect or fromBlindBox; fromPublicEvent fills it from
     * comboGroup.
     */
    private long expiresAt;

    public long getSenderUid() {
        return senderUid;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public int getComboCount() {
        return comboCount;
    }

    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public long getSendTimestamp() {
        return sendTimestamp;
    }

    public void setSendTimestamp(long sendTimestamp) {
        this.sendTimestamp = sendTimestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftTypeId() {
        return giftTypeId;
    }

    public void setGiftTypeId(int giftTypeId) {
        this.giftTypeId = giftTypeId;
    }

    public String getMultiRoomUrl() {
        return multiRoomUrl;
    }

    public void setMultiRoomUrl(String multiRoomUrl) {
        this.multiRoomUrl = multiRoomUrl;
    }

    public long getPresentUid() {
        return presentUid;
    }

    public void setPresentUid(long presentUid) {
        this.presentUid = presentUid;
    }

    public float getGiftCost() {
        return giftCost;
    }

    /**
     * Unlike the other setters, it returns this so calls can be chained.
     */
    public NikoPositionGiftAnimationEvent setGiftCost(float giftCost) {
        this.giftCost = giftCost;
        return this;
    }

    public static NikoPositionGiftAnimationEvent fromPublicEvent(NikoPublicGiftEffectEvent event) {
        NikoPositionGiftAnimationEvent animEvent = new NikoPositionGiftAnimationEvent();
        animEvent.senderUid = event.senderUid;
        animEvent.comboCount = event.comboCount;
        animEvent.sendTimestamp = event.sendTimestamp;
        animEvent.count = event.count;
        animEvent.giftIcon = event.giftIcon;
        animEvent.giftTypeId = event.giftTypeId;
        animEvent.multiRoomUrl = event.sMultiRoomUrl;
        animEvent.presentUid = event.presentUid;
        // expiresAt takes the notice's comboGroup value.
        animEvent.expiresAt = event.comboGroup;
        animEvent.giftCost = event.giftCost;
        return animEvent;
    }

    public static NikoPositionGiftAnimationEvent fromPublicGiftEffect(PublicGiftEffectEvent event) {
        NikoPositionGiftAnimationEvent animEvent = new NikoPositionGiftAnimationEvent();
        animEvent.senderUid = event.senderUid;
        animEvent.comboCount = event.comboCount;
        animEvent.sendTimestamp = event.sendTimestamp;
        animEvent.count = event.count;
        animEvent.giftIcon = event.giftIcon;
        animEvent.giftTypeId = event.giftTypeId;
        animEvent.multiRoomUrl = event.sMultiRoomUrl;
        animEvent.presentUid = event.presentUid;
        animEvent.giftCost = event.giftCost;
        // This notice carries no expiry, so -1 is stored.
        animEvent.expiresAt = -1;
        return animEvent;
    }

    public static NikoPositionGiftAnimationEvent fromBlindBox(BlindBoxNotice event) {
        NikoPositionGiftAnimationEvent animEvent = new NikoPositionGiftAnimationEvent();
        // A missing consumer or presenter leaves that uid at 0, and the view's isSameSender then
        // treats two such events as the same sender.
        if (event.consumer != null) {
            animEvent.senderUid = event.consumer.udbId;
        }
        if (event.presenter != null) {
            animEvent.presentUid = event.presenter.udbId;
        }
        // Only the icon and uids are copied; count, combo, type and cost stay 0.
        animEvent.giftIcon = event.blindBoxIcon;

        animEvent.expiresAt = -1;
        return animEvent;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    @Override
    public String toString() {
        // giftCost and expiresAt are left out of this text.
        return "NikoPositionGiftAnimationEvent{" +
                ", senderUid='" + senderUid + '\'' +
                ", presentUid='" + presentUid + '\'' +
                ", comboCount=" + comboCount +
                ", sendTimestamp=" + sendTimestamp +
                ", count=" + count +
                ", giftIcon='" + giftIcon + '\'' +
                ", sMultiRoomUrl='" + multiRoomUrl + '\'' +
                ", giftTypeId=" + giftTypeId +
                '}';
    }
}
