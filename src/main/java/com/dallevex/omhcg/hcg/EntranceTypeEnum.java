/*
 * Holds entrance-type codes as plain int constants numbered 1 to 3, not as Java enum values.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EntranceTypeEnum implements Serializable {

    public static final int _Ko = 1;
    public static final int _BOTTLE = 2;
    public static final int _LIVE_ROOM = 3;
}
