/*
 * Holds six int constants, 1 to 6, declared in name order rather than value order; the class has
 * no instance fields.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RecomDataSourceEnum implements Serializable {
    public static final int _HOTEST_ROOM = 1;
    public static final int _RANK_TOP3_ACCEPT = 3;
    public static final int _RANK_TOP3_ROOM = 5;
    public static final int _RANK_TOP3_SEND = 2;
    public static final int _RANK_YEAR_GOLD_HOUR = 4;
    public static final int _RANK_YEAR_GOLD_HOUR_FAMILY = 6;
}
