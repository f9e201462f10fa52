package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏模式
 */

public final class GameMode implements Serializable {
    /**
     * 普通模式
     */
    public static final int _NORMAL = 0;

    /**
     * 随机模式
     */
    public static final int _RANDOM = 1;

}
