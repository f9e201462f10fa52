/*
 * Holds one int constant, _TIME_OUT, set to 1, and no instance fields.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CancelMatchType implements Serializable {
    public static final int _TIME_OUT = 1;

}
