/*
 * Holds nine int constants, 1 to 9, in a constant class rather than a Java enum; they are declared
 * in name order, so their values appear out of sequence.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RecomCodeEnum implements Serializable {
    public static final int _BANNER = 2;
    public static final int _COMPETITION = 4;
    public static final int _FLASH = 1;
    public static final int _FLOW_INDEX = 8;
    public static final int _FLOW_LIVEROOM = 7;
    public static final int _LIVEROOM = 5;
    public static final int _LIVEROOM_BANNER = 6;
    public static final int _LIVEROOM_POPUP = 9;
    public static final int _POPUP = 3;
}
