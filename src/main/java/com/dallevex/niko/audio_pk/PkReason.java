/*
 * Maps integer PK reason codes to constants and back through getValue and fromInt.
 */
package com.dallevex.niko.audio_pk;

import android.support.annotation.IntRange;

public enum PkReason {
    NORMAL(0), ESCAPE_ONE(1), ESCAPE_BOTH(2);

    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    PkReason(int value) {
        this.value = value;
    }

    /**
     * Any value outside 0 to 2 also yields NORMAL; IntRange is only a lint hint and is not checked
     * at run time.
     */
    public static PkReason fromInt(@IntRange(from = 0L, to = 2L) int value) {
        if (value == 0) {
            return NORMAL;
        }
        if (value == 1) {
            return ESCAPE_ONE;
        }
        if (value == 2) {
            return ESCAPE_BOTH;
        }
        return NORMAL;
    }

}
