/*
 * Integer codes that pick a leaderboard scope, from 1 to 7: overall, daily, friends overall,
 * friends daily, weekly, monthly and previous day. Zero is not a defined rank type.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameScoreRankType implements Serializable {
    /**
     * 总榜
     */
    public static final int _TOTAL = 1;

    /**
     * 日榜
     */
    public static final int _DAILY = 2;

    /**
     * 好友总榜
     */
    public static final int _FRIENDS = 3;

    /**
     * 好友日榜
     */
    public static final int _FRIENDS_DAILY = 4;

    /**
     * 周榜
     */
    public static final int _WEEK = 5;

    /**
     * 月榜
     */
    public static final int _MONTH = 6;

    /**
     * 昨日榜
     */
    public static final int _LAST_DAY = 7;
}
