/*
 * Holds the integer codes 1 to 3 for ranking display periods: day, week and random.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 排行榜展示周期
 */
public final class LiveRoomRankPeriodType implements Serializable {
    public static final int _RANK_PERIOD_DAY = 1;
    public static final int _RANK_PERIOD_WEEK = 2;
    public static final int _RANK_PERIOD_RANDOM = 3;
}
