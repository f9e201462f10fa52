/*
 * Int codes for the status field of GameResult: 1 victory, 2 failure, 3 draw.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameResultEnum implements Serializable {
    // 胜利
    public static final int _VICTORY = 1;

    // 失败
    public static final int _FAIL = 2;

    // 平局
    public static final int _DRAW = 3;

}
