/*
 * Integer status codes held as static constants in a class with no other members; the values run
 * from 0 to 3 and then from 6 to 9, skipping 4 and 5.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UpMcStat implements Serializable {
    public static final int _SUCCESS = 0;
    public static final int _MC_LIST_NOT_EMPTY = 1;
    public static final int _WAIT_LIST_FULL = 2;
    public static final int _IS_MC_USER = 3;
    public static final int _MC_ALREAY_FULL = 6;
    public static final int _ALREAY_WAIT = 7;
    public static final int _LOCKED = 8;
    public static final int _AUTO_MC_OFF = 9;
}
