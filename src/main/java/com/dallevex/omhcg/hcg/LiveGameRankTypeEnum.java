/*
 * Holds int codes for rank periods: _DAY 1, _WEEK 2, _MONTH 3 and _TOTAL 4.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveGameRankTypeEnum implements Serializable {
    public static final int _DAY = 1;
    public static final int _WEEK = 2;
    public static final int _MONTH = 3;
    public static final int _TOTAL = 4;
}
