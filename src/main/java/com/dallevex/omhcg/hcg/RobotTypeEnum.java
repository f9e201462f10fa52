/*
 * Names four robot type codes as int constants, numbered 1 to 4 from _OFFICAL to _ADS.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class RobotTypeEnum implements Serializable {

    public static final int _ADS = 4;
    public static final int _FIRST = 3;
    public static final int _NORMAL = 2;
    public static final int _OFFICAL = 1;
}
