/*
 * Names three push-content int codes, numbered 1 to 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EPushContentType implements Serializable {
    public static final int _ACTIVITY_URL = 3;
    public static final int _CUSTOM_DATA = 1;
    public static final int _H5_URL = 2;
}
