/*
 * Groups three int constants, 1, 2 and 3, named for lobby, game and activity check-ins.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CheckinType implements Serializable {
    public static final int _LOBBY = 1;
    public static final int _GAME = 2;
    public static final int _ACTIVITY = 3;
}
