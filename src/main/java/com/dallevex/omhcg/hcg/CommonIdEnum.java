/*
 * Holds one int constant, _LEVEL_1, equal to 1.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CommonIdEnum implements Serializable {
    public static final int _LEVEL_1 = 1;
}
