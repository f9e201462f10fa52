/*
 * Prefixes audio PK messages with a fixed tag and sends them to KLog at info or error level; both
 * methods return early while enabled is false.
 */
package com.dallevex.niko.audio_pk;

import com.duowan.ark.util.KLog;

public class AudioPkLog {

    private static boolean enabled = true;

    /**
     * KLog log in the pk range
     *
     * @param audioPk msg
     */
    public static void logInfo(String audioPk) {
        if (!enabled) {
            return;
        }
        KLog.info("AudioPK -> " + audioPk);
    }

    public static void logError(String audioPk) {
        if (!enabled) {
            return;
        }
        KLog.error("AudioPK -> " + audioPk);
    }
}
