/*
 * Holds one int tag id constant, _LEVEL_1, with value 1.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LiveMusicTagIdEnum implements Serializable {
    public static final int _LEVEL_1 = 1;
}
