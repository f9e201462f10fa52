/*
 * Names three integer codes for award kinds as static constants: 1, 2 and 3.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ShowAwardEnum
    implements Serializable
{

    public ShowAwardEnum()
    {
    }

    public static final int _BONUS_POOL = 1;
    public static final int _GAME_SKIN = 3;
    public static final int _MOBILE_CHARGES = 2;
}
