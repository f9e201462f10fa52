/*
 * Holds two int code constants, 0 for _NORMAL and 1 for _PER_DAY.
 */
package com.dallevex.omhcg.hcg;

public final class StartTimeType implements java.io.Serializable {

    public static final int _NORMAL = 0;
    public static final int _PER_DAY = 1;
}
