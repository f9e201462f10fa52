/*
 * Declares two int constants, 1 for the free chance and 2 for the pay chance, and no instance
 * state.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class LotteryTicketType implements Serializable {
    public static final int _FREE_CHANCE = 1;
    public static final int _PAY_CHANCE = 2;
}
