/*
 * Integer codes for active (1) and inactive (0) status.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 活跃状态
 */
public final class LiveRoomActiveStatus implements Serializable {
    public static final int _ACTIVE = 1;
    public static final int _INACTIVE = 0;
}
