/*
 * Triggers one fixed short vibration through the system Vibrator service. It does nothing when
 * there is no context or no vibrator hardware.
 */
package com.dallevex.omhcg.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * A short vibration, e.g. when a long press opens a menu.
 */
public class VibrateUtil {
    private static final long DURATION_MS = 40;

    @SuppressWarnings("deprecation")
    public static void vibrate(Context context) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            try {
                // This is the single-duration call, deprecated on newer platforms, hence the
                // suppression above.
                vibrator.vibrate(DURATION_MS);
            } catch (SecurityException ignore) {
                // no VIBRATE permission
            }
        }
    }
}
