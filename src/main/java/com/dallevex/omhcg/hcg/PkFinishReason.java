/*
 * Integer codes for how a pk finished, numbered from 0.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class PkFinishReason implements Serializable {

    public static final int _NORMAL = 0;

    public static final int _USER_CANCEL = 1;

    public static final int _READY_TIME_OUT = 2;
}
