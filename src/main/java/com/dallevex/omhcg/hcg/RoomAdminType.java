/*
 * Lists five int codes for room admin actions: mic invite, kick and mute as 1 to 3, then live
 * message ban and live kick as 4 and 5.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RoomAdminType implements Serializable {

    public static final int _LIVE_KICK = 5;
    public static final int _LIVE_MSG_FORBID = 4;
    public static final int _MC_INVITE = 1;
    public static final int _MC_KICK = 2;
    public static final int _MC_MIC_FORBID = 3;
}
