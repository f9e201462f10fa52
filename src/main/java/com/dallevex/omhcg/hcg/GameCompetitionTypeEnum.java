/*
 * Integer codes for two competition kinds, _DAY (1) and _COMPETITION (2).
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameCompetitionTypeEnum implements Serializable {

    public static final int _DAY = 1;

    public static final int _COMPETITION = 2;
}
