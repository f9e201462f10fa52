/*
 * Holds three integer constants, 1 to 3, named for kinds of room user.
 */
package com.dallevex.omhcg.hcg;

public final class RoomUserType implements java.io.Serializable
{
    public static final int _ADMIN = 2;
    public static final int _HOST = 1;
    public static final int _NORMAL = 3;
}
