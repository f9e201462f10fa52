/*
 * Names five int type codes. The values are not contiguous, with nothing between 3 and 9.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ECdnType implements Serializable {
    public static final int _ECDN_AGORA = 9;
    public static final int _ECDN_AL = 3;
    public static final int _ECDN_SRS = 10;
    public static final int _ECDN_TX = 2;
    public static final int _ECDN_WS = 1;
}
