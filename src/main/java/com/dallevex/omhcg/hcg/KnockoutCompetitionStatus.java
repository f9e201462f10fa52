/*
 * Integer constants naming two knockout competition statuses, sign-up and ongoing.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class KnockoutCompetitionStatus implements Serializable {
    public static final int _SIGN_UP = 1;
    public static final int _ON_GOING = 2;
}
