/*
 * Plain int codes for rank types: 1 for day, 2 for competition.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RankTypeEnum implements Serializable {
   public static final int _DAY = 1;
   public static final int _COMPETITION = 2;
}
