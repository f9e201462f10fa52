/*
 * Names six game event int codes. Values 1 to 5 are contiguous, and _UPGRADE stands apart at 9.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EGameEventType implements Serializable {
    public static final int _OFF = 3;
    public static final int _ON = 1;
    public static final int _PRE = 5;
    public static final int _TEST = 4;
    public static final int _UNPUBLISH = 2;
    public static final int _UPGRADE = 9;
}
