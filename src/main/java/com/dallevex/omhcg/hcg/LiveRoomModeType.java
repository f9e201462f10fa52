/*
 * Defines two int constants, _CHAT as 1 and _GAME as 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveRoomModeType implements Serializable {
    public static final int _CHAT = 1;
    public static final int _GAME = 2;
}
