/*
 * Defines the integer codes for goods categories as compile-time constants, and nothing in the
 * class holds state. The codes run from 1 to 29, with one separate code at 1037.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 道具类型
 */
public final class GoodsType implements Serializable {

    /**
     * Code 1 is the lowest. Because these are static final ints, callers compile the values into
     * their own code, so a changed number here reaches a caller only after that caller is
     * recompiled. Values already stored or sent keep the old meaning.
     */
    public static final int _GAME_SKIN = 1;

    /** 游戏道具 */
    public static final int _GAME_PROP = 2;

    /** 金币 */
    public static final int _COIN = 3;

    /** 积分 */
    public static final int _POINT = 4;

    /** 签到 */
    public static final int _CHECKIN = 5;

    /** 券 */
    public static final int _COUPON = 6;

    /** 话费充值卡 */
    public static final int _TELECHARGECARD = 7;

    /** 票 */
    public static final int _TICKET = 8;

    /** 脸框 */
    public static final int _FACE_FRAME = 9;

    /** 高级糖果 */
    public static final int _SENIOR_CANDY = 10;

    /** 金币糖果 */
    public static final int _COIN_CANDY = 11;

    /** 金币UNO */
    public static final int _COIN_UNO = 12;

    /** 货币 */
    public static final int _CURRENCY = 13;

    /** 金币支线 */
    public static final int _COIN_BRANCH = 14;

    /** 直播免费礼物 */
    public static final int _LIVING_FREE_GIFT = 15;

    /** 道具包 */
    public static final int _GOODS_BAG = 16;

    /** 直播礼物 */
    public static final int _LIVING_GIFT = 17;

    /** 平台币 */
    public static final int _HUYA_COIN = 18;

    /** 流量卡 */
    public static final int _FLOWCARD = 19;

    /** 直播间标签 */
    public static final int _LIVING_ROOM_TAG = 20;

    /** 直播间进场特效 */
    public static final int _LIVING_ROOM_ENTER_EFFECT = 21;

    /** 直播间广播 */
    public static final int _LIVING_ROOM_BROADCAST = 22;

    /** vip卡 */
    public static final int _VIP_CARD = 23;

    /** vip */
    public static final int _VIP = 24;

    /** 名牌 */
    public static final int _NAME_PLATE = 25;

    /** 弹幕 */
    public static final int _BARRAGE = 26;

    /** 气泡 */
    public static final int _CHAT_BUBBLE = 27;

    /** 个人名片 */
    public static final int _PERSONAL_BRAND = 28;

    /** 背景 */
    public static final int _BACK_PIC = 29;

    /** 钻石 */
    public static final int _DIAMOND = 1037;
}
