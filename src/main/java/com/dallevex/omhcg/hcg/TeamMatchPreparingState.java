/*
 * Integer codes for a preparing state: 1 means prepared and 2 means canceled.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class TeamMatchPreparingState implements Serializable {
    public static final int _PREPARED = 1;
    public static final int _CANCELED = 2;
}
