/*
 * Names three device-type int codes, which are distinct powers of two.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class DeviceTypeEnum implements Serializable {
    public static final int _ANDROID = 1;
    public static final int _IOS = 2;
    public static final int _PC = 4;
}
