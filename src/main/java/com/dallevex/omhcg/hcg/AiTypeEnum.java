/*
 * Holds int codes 1 through 7 for AI kinds. No constant equals 0, so an int field left at its
 * default matches none of them.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class AiTypeEnum implements Serializable {

    public static final int _FIRST = 1;

    public static final int _ESCAPE = 2;

    public static final int _ABNORMAL = 3;

    public static final int _GUIDER = 4;

    public static final int _NO_REAL_PLAYER = 5;

    public static final int _AI_ONLY = 6;

    public static final int _ADS = 7;
}
