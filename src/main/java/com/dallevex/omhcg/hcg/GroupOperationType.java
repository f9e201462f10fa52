/*
 * Integer codes for group operations, from _CREATE at 1 to _SETMEMTYPE at 13. Each value from 1 to
 * 13 is used exactly once, though the constants are not declared in numeric order. The class holds
 * no state and no methods.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GroupOperationType implements Serializable {
    public static final int _ENTRYINVITE = 3;
    public static final int _KICK = 7;
    public static final int _CREATE = 1;
    public static final int _ENTRYREJECT = 5;
    public static final int _UPDATE = 2;
    public static final int _ENTRYACCEPT = 4;
    public static final int _BLACK = 10;
    public static final int _FORBITSPEAK = 8;
    public static final int _BLACKCANCEL = 11;
    public static final int _TRANMASTER = 12;
    public static final int _QUIT = 6;
    public static final int _FORBITSPEAKCANCEL = 9;
    public static final int _SETMEMTYPE = 13;
}
