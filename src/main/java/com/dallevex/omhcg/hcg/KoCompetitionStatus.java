/*
 * Groups two int codes: 2 for ongoing and 3 for finished.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class KoCompetitionStatus implements Serializable{
    public static final int _ON_GOING = 2;

    public static final int _FINISH = 3;

}
