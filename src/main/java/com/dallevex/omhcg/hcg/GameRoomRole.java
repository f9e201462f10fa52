/*
 * Int codes for a room member's role: 1 captain, 2 manager, 3 ordinary member.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameRoomRole implements Serializable {
    // 首领
    public static final int _CAPTAIN = 1;

    // 管理
    public static final int _MANAGER = 2;

    // 成员
    public static final int _NORMAL = 3;

}
