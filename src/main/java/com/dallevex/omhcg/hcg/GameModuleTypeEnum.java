package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏类型（模块类型）
 */

public final class GameModuleTypeEnum implements Serializable {
    /**
     * 推荐
     */
    public static final int _RECOM = 1;

    /**
     * 常规模块
     */
    public static final int _NORMAL = 2;

    /**
     * 单个游戏
     */
    public static final int _SINGLE = 3;

    /**
     * 多个游戏
     */
    public static final int _MULTI = 4;

    /**
     * 查看更多
     */
    public static final int _MORE = 5;

    /**
     * 游戏专题
     */
    public static final int _SUBJECT = 6;

    /**
     * 双图模块
     */
    public static final int _DOUBLEIMG = 7;
    /**
     * 横滑模块
     */
    public static final int _SLIP = 8;

    /**
     * 最近
     */
    public static final int _LAST = 9;

    /**
     * 休闲
     */
    public static final int _CASUAL = 10;

    /**
     * 休闲条目
     */
    public static final int _CASUAL_ITEM = 11;

    /**
     * 直播间游戏
     */
    public static final int _LIVE_ROOM_GAME = 12;

}
