/*
 * Groups three int codes: 1 for not started, 2 for ongoing, 3 for finished.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class KoCompetitionStageStatus implements Serializable{
    public static final int _NO_START = 1;

    public static final int _ON_GOING = 2;

    public static final int _FINISH = 3;

}
