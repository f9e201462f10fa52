/*
 * Integer codes for game states: ready (0), running (1) and matching (2).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏状态
 */
public final class LiveRoomGameStatus implements Serializable {
    public static final int _READY = 0;
    public static final int _RUNNING = 1;
    public static final int _MATCHING = 2;
}
