package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏标签
 */

public final class GameMarkEnum implements Serializable {
    /**
     * 热门
     */
    public static final int _HOT = 1;

    /**
     * 新品
     */
    public static final int _NEW = 2;

    /**
     * 测试
     */
    public static final int _TEST = 3;

    /**
     * 维护
     */
    public static final int _MAINTAIN = 4;

    /**
     * 推荐
     */
    public static final int _RECOMMEND = 5;

}
