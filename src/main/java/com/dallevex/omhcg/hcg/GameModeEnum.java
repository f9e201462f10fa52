package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏模式
 */

public final class GameModeEnum implements Serializable {
    /**
     * 平台
     */
    public static final int _plat = 1;

    /**
     * 独立
     */
    public static final int _indie = 2;

}
