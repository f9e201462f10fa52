/*
 * Maps each PK side to its integer team code, which getValue returns for comparison with server
 * fields.
 */
package com.dallevex.niko.audio_pk;

/**
 * The two sides of an audio PK, by the team codes the server uses (iTeam); the same numbering as
 * PkResult's RED_WIN (1) and BLUE_WIN (2).
 */
public enum PkTeam {

    RED(1), BLUE(2);

    private final int value;

    PkTeam(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
