/*
 * Plain int codes for rank statistic kinds: 1 for max score, 2 for summed score.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RankStatType implements Serializable {
   public static final int _MAX_SCORE = 1;
   public static final int _SUM_SCORE = 2;
}
