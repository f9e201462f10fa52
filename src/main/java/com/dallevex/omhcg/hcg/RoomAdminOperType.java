/*
 * Defines two int codes, 1 to enable and 2 to disable a room admin.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RoomAdminOperType implements Serializable {

    public static final int _ADMIN_DISABLE = 2;
    public static final int _ADMIN_ENABLE = 1;
}
