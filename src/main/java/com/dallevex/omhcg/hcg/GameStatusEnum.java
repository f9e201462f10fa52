/*
 * Integer codes for a game's publication state, from 1 to 5: online, unpublished, taken offline,
 * testing and pre-release. Zero matches none of them.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameStatusEnum implements Serializable {
    /**
     * 已上线。
     */
    public static final int _ON = 1;

    /**
     * 未上线。
     */
    public static final int _UNPUBLISH = 2;

    /**
     * 已下线。
     */
    public static final int _OFF = 3;

    /**
     * 测试。
     */
    public static final int _TEST = 4;

    /**
     * 预发布。
     */
    public static final int _PRE = 5;
}
