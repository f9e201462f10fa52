package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏模式参数
 */

public final class GameModeParam implements Serializable {
    /**
     * 普通模式
     */
    public static final int _DEFAULT = 1;

    /**
     * 欢乐模式
     */
    public static final int _HAPPY = 2;

    /**
     * 淘汰模式
     */
    public static final int _KNOCKOUT = 3;

    /**
     * 同屏模式
     */
    public static final int _SAME_SCREEN = 4;

}
