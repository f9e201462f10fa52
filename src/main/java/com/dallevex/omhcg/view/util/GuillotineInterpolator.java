/*
 * Maps animation time to a bouncing curve built from three quadratics: it rises to about 1.0 at
 * 0.46667, dips to about 0.956 at 0.6, is back at 1.0 by 0.73333, then dips slightly to about 0.99
 * and ends near 1.0.
 */
package com.dallevex.omhcg.view.util;

import android.animation.TimeInterpolator;

public class GuillotineInterpolator implements TimeInterpolator {

    public static final float PHASE_ONE_RATIO = 0.46667f;
    public static final float PHASE_TWO_RATIO = 0.26666f;
    public static final float PHASE_THREE_RATIO = 0.26667f;

    @Override
    public float getInterpolation(float input) {
        if (input < PHASE_ONE_RATIO) return phaseOne(input);
        else if (input < 0.73333f) return phaseTwo(input);
        else return phaseThree(input);
    }

    private float phaseOne(float input) {
        return 4.592f * input * input;
    }

    private float phaseTwo(float input) {
        return 2.5f * input * input - 3.0f * input + 1.85556f;
    }

    private float phaseThree(float input) {
        return 0.625f * input * input - 1.08f * input + 1.458f;
    }
}
