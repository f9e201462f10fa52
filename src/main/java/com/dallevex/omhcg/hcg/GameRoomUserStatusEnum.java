/*
 * Integer codes for a player's state inside a room, from 1 to 4; zero, the default of an int
 * field, matches none of them.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameRoomUserStatusEnum implements Serializable {
    /**
     * 无
     */
    public static final int _NONE = 1;

    /**
     * 等待中
     */
    public static final int _WAITING = 2;

    /**
     * 准备
     */
    public static final int _READY = 3;

    /**
     * 游戏中
     */
    public static final int _PLAYING = 4;
}
