/*
 * Names five client-type int codes, one for each multiple of 100 from 100 to 500.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EClientType implements Serializable {
    public static final int _ClientTypeAndroid = 200;
    public static final int _ClientTypeIos = 100;
    public static final int _ClientTypePc = 400;
    public static final int _ClientTypeWeb = 500;
    public static final int _ClientTypeWinPhone = 300;
}
