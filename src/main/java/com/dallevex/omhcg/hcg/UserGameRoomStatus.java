/*
 * Integer codes for room status, declared out of numeric order: _UN_STARTING 0, _STARTING 1,
 * _GAMING 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 房间状态
 */

public final class UserGameRoomStatus implements Serializable {
    public static final int _UN_STARTING = 0;
    public static final int _GAMING = 2;
    public static final int _STARTING = 1;
}
