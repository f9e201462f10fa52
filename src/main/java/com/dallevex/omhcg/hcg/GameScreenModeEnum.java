/*
 * Integer codes for whether a game runs in all-in-one screen mode (1) or not (2).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameScreenModeEnum implements Serializable {
    /**
     * 一体机模式
     */
    public static final int _ONE_SCREEN = 1;

    /**
     * 非一体机模式
     */
    public static final int _NOT_ONE_SCREEN = 2;
}
