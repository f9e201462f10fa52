/*
 * Holds two int constants, _RANK as 1 and _ELIMINATE as 2.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class CompetitionPlayTypeEnum implements Serializable {
    public static final int _ELIMINATE = 2;
    public static final int _RANK = 1;
}
