/*
 * Integer codes for the two game modes, 2 and 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 游戏模式
 */
public final class LiveRoomGameMode implements Serializable {
    public static final int _HAPPY = 2;
    public static final int _KNOCKOUT = 3;
}
