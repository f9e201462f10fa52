/*
 * Holds one int constant, _LIVE_ROOM_ENTRANCE_2, equal to 1.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TaskEntranceNumber implements Serializable {
    public static final int _LIVE_ROOM_ENTRANCE_2 = 1;
}
