package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏玩法
 */

public final class GamePlayModeEnum implements Serializable {
    /**
     * pk模式
     */
    public static final int _pk = 1;

    /**
     * 多人模式
     */
    public static final int _multi = 2;

    /**
     * 单机模式
     */
    public static final int _single = 3;

    /**
     * 群组模式
     */
    public static final int _group = 4;

}
