/*
 * Maps integer PK outcome codes to constants and back through getValue and fromInt.
 */
package com.dallevex.niko.audio_pk;

import android.support.annotation.IntRange;

public enum PkResult {

    DRAW(0), RED_WIN(1), BLUE_WIN(2);

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    PkResult(int value) {
        this.value = value;
    }

    /**
     * Any value outside 0 to 2 also yields DRAW; IntRange is only a lint hint and is not checked
     * at run time.
     */
    public static PkResult fromInt(@IntRange(from = 0L, to = 2L) int value) {
        if (value == 0) {
            return DRAW;
        }
        if (value == 1) {
            return RED_WIN;
        }
        if (value == 2) {
            return BLUE_WIN;
        }
        return DRAW;
    }
}
