/*
 * Two int constants, 1 and 2, in a plain constant class.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RecomDisplayEnum implements Serializable {
    public static final int _ONCE = 1;
    public static final int _ONCE_PER_DAY = 2;
}
