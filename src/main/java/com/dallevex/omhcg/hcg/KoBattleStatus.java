/*
 * Integer codes for battle progress: not started 1, ongoing 2, finished 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class KoBattleStatus implements Serializable {
    public static final int _FINISH = 3;

    public static final int _NO_START = 1;

    public static final int _ONGOING = 2;

}
