/*
 * Defines four int codes, 1 to 4, as plain constants in a serializable class rather than a Java
 * enum.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RechargeSourceTypeEnum implements Serializable {
    public static final int _GAME = 3;
    public static final int _IM = 4;
    public static final int _LIVEROOM = 2;
    public static final int _ME = 1;
}
