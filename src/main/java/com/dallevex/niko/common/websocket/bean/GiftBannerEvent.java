/*
 * Plain data holder describing one gift banner in a room. Its public fields are set directly by
 * whoever builds it, and it has no behaviour of its own.
 */
package com.dallevex.niko.common.websocket.bean;

import com.dallevex.omhcg.hcg.PropsItem;

public class GiftBannerEvent {
    public long roomId;         //房间号
    public String senderName;            //赠送者
    public String giftName;              //礼物名
    public String giftIcon;              //礼物图片
    public int count;                    //赠送数
    public int comboCount;
    public long sendTimestamp;           //时间戳
    public long senderUid;             //赠送者UID
    public PropsItem propsItem;
}
