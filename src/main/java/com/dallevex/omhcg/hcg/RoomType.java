/*
 * Holds seven integer constants, 0 to 6, each naming a kind of room by its code.
 */
package com.dallevex.omhcg.hcg;

public final class RoomType implements java.io.Serializable
{
    public static final int _AUDIO = 1;
    public static final int _IM_GROUP = 5;
    public static final int _IM_SINGLE = 4;
    public static final int _LIVE_GAME = 6;
    public static final int _MUTIL_AUDOI = 3;
    public static final int _RECORD = 2;
    public static final int _VIDEO = 0;
}
