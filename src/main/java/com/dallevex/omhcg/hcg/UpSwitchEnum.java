/*
 * Two integer constants, 1 and 2; no constant has the value 0.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class UpSwitchEnum implements Serializable {
    public static final int _ON = 1;
    public static final int _OFF = 2;
}
