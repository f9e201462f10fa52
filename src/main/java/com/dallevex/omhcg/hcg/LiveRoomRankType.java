/*
 * Holds the integer codes 1 to 3 for gift ranking kinds: sent, accepted, and accepted user count.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 礼物榜类型
 */
public final class LiveRoomRankType implements Serializable {
    public static final int _GIFT_RANK_SEND = 1;
    public static final int _GIFT_RANK_ACCEPT = 2;
    public static final int _GIFT_RANK_ACCEPT_USER_NUM = 3;
}
