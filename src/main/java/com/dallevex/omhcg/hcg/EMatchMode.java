/*
 * Names four match-mode int codes. _NORMAL is 0, the default of any unset int.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EMatchMode implements Serializable {
    public static final int _AIONLY = 1;
    public static final int _FIRST = 4;
    public static final int _GUIDER = 2;
    public static final int _NORMAL = 0;
}
