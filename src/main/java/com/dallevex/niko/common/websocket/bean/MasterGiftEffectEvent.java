/*
 * Plain holder for a gift effect that pairs the gift item and its effect info with who sent it and
 * how many; the fields are set directly.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.PropsItem;

/**
 * 主播礼物特效
 */
public class MasterGiftEffectEvent {
    public PropsItem propsItem;
    public GiftEffectInfo giftEffectInfo;
    public String senderName;          //赠送者
    public long senderUid;
    public int count;
}
