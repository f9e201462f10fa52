/*
 * Integer codes for the scene a gift package belongs to, from _NONE = 0 through _VIP_TAB_IM = 5,
 * with no behaviour of its own.
 */
package com.dallevex.omhcg.hcg;

public final class GiftSceneEnum implements java.io.Serializable {
    public static final int _NONE = 0;
    // 房间礼物包
    public static final int _ROOM = 1;
    // 私聊礼物包
    public static final int _IM = 2;
    public static final int _GROUP = 3;
    public static final int _VIP_TAB = 4;
    public static final int _VIP_TAB_IM = 5;
}
