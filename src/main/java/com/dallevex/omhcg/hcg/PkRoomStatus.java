/*
 * Integer states of a pk room, numbered 1 to 3, with no state at 0.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class PkRoomStatus implements Serializable {

    public static final int _CREATE = 1;

    public static final int _ONGING = 2;

    public static final int _FINISH = 3;
}
