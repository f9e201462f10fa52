/*
 * Each constant carries its status number, read with getValue. Replies must be matched on that
 * number, not on the ordinal: R_S_NO_MONEY has ordinal 1 but value 601.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

/**
 * iStatus values of a zilch bet reply. 604 (game waiting to start) belongs to the query reply.
 */
public enum ApiStauts {
    R_S_SUC(1),
    R_S_NO_MONEY(601),
    R_S_GOLD_TO_DIAMOND(602),
    R_S_REPEAT(603),
    R_S_DEDUCT_ERROR(605);

    private final int value;

    ApiStauts(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
