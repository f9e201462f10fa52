/*
 * Plain data holder for a gift barrage message; callers fill its public fields directly.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.omhcg.hcg.PropsItem;

public class GiftBarrageEvent {
    public int type;
    public String senderName;       //赠送者
    public int count;               //赠送数
    public long senderUid;          //赠送者UID
    public PropsItem propsItem;
}
