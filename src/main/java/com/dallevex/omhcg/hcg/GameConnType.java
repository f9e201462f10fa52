/*
 * Integer codes for two connection modes, _DIRECT (1) and _PASS_THROUGH (2).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameConnType implements Serializable {

    public static final int _DIRECT = 1;

    public static final int _PASS_THROUGH = 2;
}
