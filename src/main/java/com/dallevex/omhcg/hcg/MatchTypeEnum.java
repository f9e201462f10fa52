/*
 * Holds integer match-type codes 1 to 3, with _ALL sharing the value of _BIG_AWARD.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class MatchTypeEnum implements Serializable {

    public static final int _NEW_HAND = 1;
    public static final int _MIDDLE = 2;
    public static final int _BIG_AWARD = 3;

    public static final int _ALL = 3;
}
