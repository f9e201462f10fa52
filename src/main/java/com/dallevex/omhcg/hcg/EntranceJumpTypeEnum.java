/*
 * Holds jump-type codes as plain int constants. Only one value, 0, is defined.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EntranceJumpTypeEnum implements Serializable {

    public static final int _APP_JUMP = 0;
}
