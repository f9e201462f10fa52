/*
 * Int codes for the type field of rank requests and responses: 1 time, 2 score, 3 progress.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameRankType implements Serializable {
    // 时间
    public static final int _TIME = 1;

    // 分数
    public static final int _SCORE = 2;

    // 进度
    public static final int _PROGRESS = 3;

}
