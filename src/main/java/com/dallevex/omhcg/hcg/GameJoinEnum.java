package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 用户进入退出游戏房
 */

public final class GameJoinEnum implements Serializable {
    /**
     * 进入
     */
    public static final int _JOIN = 1;

    /**
     * 退出
     */
    public static final int _LEAVE = 2;

}
