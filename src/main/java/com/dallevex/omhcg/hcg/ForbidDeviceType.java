/*
 * Integer codes for two forbid device types, chat room and live room.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ForbidDeviceType implements Serializable {
    public static final int _CHATROOM = 1;

    public static final int _LIVEROOM = 2;

}
