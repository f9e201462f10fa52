/*
 * Names the integer codes for coin rank kinds, which are not contiguous: 1, 2, 5, 6 and 7.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameCoinRankType implements Serializable {

    public static final int _DAILY = 2;

    public static final int _LAST_DAY = 7;

    public static final int _MONTH = 6;

    public static final int _TOTAL = 1;

    public static final int _WEEK = 5;
}
